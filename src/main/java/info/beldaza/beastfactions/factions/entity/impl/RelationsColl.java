/*
 * Maps each relation name to a list of faction ids. It holds the map passed to the constructor
 * itself, not a copy. That map, the one returned by getRelations and this object all share the
 * same entries.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IRelationsColl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RelationsColl implements IRelationsColl {

    private HashMap<String, List<Long>> relations;

    public RelationsColl(HashMap<String, List<Long>> relations) {
        this.relations = relations;
    }

    public RelationsColl() {
        this.relations = new HashMap<>();
    }

    @Override
    public void put(String relation, List<Long> factionIds) {
        this.relations.put(relation, factionIds);
    }

    @Override
    public void remove(String relation) {
        this.relations.remove(relation);
    }

    @Override
    public List<Long> get(String relation) {
        return relations.get(relation);
    }

    @Override
    public HashMap<String, List<Long>> getRelations() {
        return relations;
    }

    /**
     * Moves a faction into exactly one relation. With ally:[5] and enemy:[7], addRelation("enemy",
     * 5) leaves ally:[] and enemy:[7, 5]. Lists that become empty stay in the map.
     */
    @Override
    public void addRelation(String relation, long factionId) {
        // First remove any conflicting relation
        for(Map.Entry<String, List<Long>> entry : relations.entrySet()) {
            // The long is boxed to a Long here, so the faction id is removed by value, not by
            // index.
            entry.getValue().remove(factionId);
        }

        // Now add the requested relation, with a list of its own if it has none yet
        relations.computeIfAbsent(relation, key -> new ArrayList<>()).add(factionId);
    }
}
