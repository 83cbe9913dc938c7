package info.beldaza.beastfactions.factions.entity;

/**
 * A pending request from one faction to another to change their relation.
 */
public interface IRelationRequest {

    IFaction getSender();
    IFaction getTarget();
    /**
     * The relation the sender wants with the target. requiresRequest tells which relations go
     * through a request.
     */
    IRelation getRequestedRelation();

}
