package info.beldaza.beastfactions.factions.relation;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The configured relations and the relation requests waiting for an answer.
 */
public interface IRelationManager {

    /**
     * Null when no relation has that name.
     */
    IRelation getByName(String name);
    IRelation getDefaultRelation();
    IRelation getOwnRelation();
    Collection<IRelation> getRelations();
    /**
     * A fresh map with an empty id list for every relation name, for a new faction.
     */
    HashMap<String, List<Long>> serializeRelations();

    void addRelationRequest(IRelationRequest request);
    /**
     * Only the sender-to-target direction counts; a request the other way is another request.
     */
    boolean requestExists(IFaction sender, IFaction target);
    IRelationRequest getRelationRequest(IFaction sender, IFaction target);
    /**
     * Removes every request of that pair.
     */
    void removeRelationRequest(IFaction sender, IFaction target);

}
