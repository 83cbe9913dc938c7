package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;

/**
 * Fired when the relation between sender and target changes; fPlayer is the player who set or
 * accepted it.
 */
public class RelationChangeEvent extends FPlayerAbstractEvent {

    /**
     * sender and target are the two factions whose relation changes. Relation is the new one, not
     * the one it replaces.
     */
    private final IFaction sender;
    private final IFaction target;
    private final IRelation relation;

    /**
     * The references are kept as passed, with no null check, so listeners get exactly what the
     * caller gave.
     */
    public RelationChangeEvent(IFPlayer fPlayer, IFaction sender, IFaction target, IRelation relation) {
        super(fPlayer);
        this.sender = sender;
        this.target = target;
        this.relation = relation;
    }

    public IFaction getSender() {
        return sender;
    }

    public IFaction getTarget() {
        return target;
    }

    public IRelation getRelation() {
        return relation;
    }
}
