package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;

/**
 * A request, held in memory only, from one faction to another for a relation; the player who
 * sent it is kept with it.
 */
public class RelationRequest implements IRelationRequest {

    private final IFaction sender;
    private final IFaction target;
    private final IFPlayer trigger;
    private final IRelation requestedRelation;

    /**
     * The sender asks the target for the requested relation, and the trigger is the player who
     * sent it. All four values are fixed once made.
     */
    public RelationRequest(IFaction sender, IFaction target, IFPlayer trigger, IRelation requestedRelation) {
        this.sender = sender;
        this.target = target;
        this.trigger = trigger;
        this.requestedRelation = requestedRelation;
    }

    @Override
    public IFaction getSender() {
        return sender;
    }

    @Override
    public IFaction getTarget() {
        return target;
    }

    @Override
    public IRelation getRequestedRelation() {
        return requestedRelation;
    }
}
