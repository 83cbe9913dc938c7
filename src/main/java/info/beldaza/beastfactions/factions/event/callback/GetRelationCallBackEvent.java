package info.beldaza.beastfactions.factions.event.callback;

import info.beldaza.beastfactions.factions.entity.IRelation;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks for the relation called name, or for the default relation when defRelation is true (the
 * name is then ignored); a handler puts the answer with setRelation.
 */
public class GetRelationCallBackEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final String name;
    private final boolean defRelation;
    private IRelation relation;

    /**
     * name may be anything when defRelation is true, as it is then ignored.
     */
    public GetRelationCallBackEvent(String name, boolean defRelation) {
        super(!Bukkit.isPrimaryThread());
        this.name = name;
        this.defRelation = defRelation;
    }

    public String getName() {
        return name;
    }

    public boolean isDefRelation() {
        return defRelation;
    }

    /**
     * Null when no handler answered.
     */
    public IRelation getRelation() {
        return relation;
    }

    public void setRelation(IRelation relation) {
        this.relation = relation;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
