package info.beldaza.beastfactions.factions.entity;

import java.util.HashMap;
import java.util.List;

/**
 * Maps a relation name to the ids of the factions that hold that relation with the bundled
 * faction.
 */
public interface IRelationsColl {

    /**
     * Set a relation for the bundled faction
     * @param relation Type of relation
     * @param factionIds The factions this faction has at this relation
     */
    void put(String relation, List<Long> factionIds);

    /**
     * Remove a relation entry
     * @param relation The relation to remove
     */
    void remove(String relation);

    /**
     * Get all factions for a relation
     * @param relation The relation to get for
     * @return All the factions of this relation type
     */
    List<Long> get(String relation);

    /**
     * Get the entire relation map
     * @return All relations with factions
     */
    HashMap<String, List<Long>> getRelations();

    /**
     * Add a relation to this faction
     * @param relation The relation to add
     * @param factionId The faction to add
     */
    void addRelation(String relation, long factionId);
}
