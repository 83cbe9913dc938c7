package info.beldaza.beastfactions.factions.service;

/**
 * Runs storage migrations; callers decide when.
 */
public interface IMigrationService {

    /**
     * Runs the migrations for the repository
     */
    void migrate();

}
