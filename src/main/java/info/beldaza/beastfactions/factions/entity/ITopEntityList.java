package info.beldaza.beastfactions.factions.entity;

import java.util.List;

/**
 * Holds top entities; setList replaces the whole list, while add and remove change one entry.
 */
public interface ITopEntityList {

    /**
     * Get a list of all the bundled top entities
     * @return A list of all the bundled top entities
     */
    List<ITopEntity> getList();

    /**
     * Set the list of all the bundled top entities
     * @param topEntities The new list of the entities
     */
    void setList(List<ITopEntity> topEntities);

    /**
     * Add a top entity
     * @param topEntity The top entity to add
     */
    void add(ITopEntity topEntity);

    /**
     * Remove a top entity
     * @param topEntity The top entity to be removed
     */
    void remove(ITopEntity topEntity);

}
