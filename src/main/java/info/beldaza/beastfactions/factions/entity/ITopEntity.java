package info.beldaza.beastfactions.factions.entity;

/**
 * Anything ranked in a top list, ranked by its long value.
 */
public interface ITopEntity {

    /**
     * Get the value of this top entity.
     * @return The value of the entity
     */
    long getValue();

}
