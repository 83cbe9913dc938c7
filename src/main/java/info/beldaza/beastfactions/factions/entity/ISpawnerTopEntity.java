package info.beldaza.beastfactions.factions.entity;

/**
 * A block top entity that also records the entity type as a string and the size of its stack.
 */
public interface ISpawnerTopEntity extends IBlockTopEntity {

    /**
     * Get the type of the entity
     * @return Get the type of entity
     */
    String getType();

    /**
     * Get the amount of times this block is bundled into.
     * @return Get the amount of stacks
     */
    int getAmountStacked();

}
