/*
 * Base for events about one faction's top entity collection; it is not cancellable and keeps the
 * collection as its only field.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events about the top entity collection of a faction.
 */
public abstract class TopEntityCollEvent extends Event {

    /**
     * Subclasses without a list of their own are fired through this one.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final ITopEntityColl topEntityColl;

    protected TopEntityCollEvent(ITopEntityColl topEntityColl) {
        super(!Bukkit.isPrimaryThread());
        this.topEntityColl = topEntityColl;
    }

    public ITopEntityColl getTopEntityColl() {
        return topEntityColl;
    }

    /**
     * Looks the faction up on each call rather than storing it, so a null collection fails here
     * and not in the constructor.
     */
    public IFaction getFaction() {
        return topEntityColl.getFaction();
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
