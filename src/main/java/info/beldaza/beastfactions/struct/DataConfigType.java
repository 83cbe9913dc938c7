package info.beldaza.beastfactions.struct;

/**
 * The kinds of per-key YAML data folders kept by the data config manager.
 */
public enum DataConfigType {
    /**
     * One constant per data folder; the enum itself holds no folder names.
     */
    FACTION_DATA,
    FPLAYER_DATA,
    CLAIMS_DATA,
    TOP_DATA,
    TOP_PROGRESS
}
