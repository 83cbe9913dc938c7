/*
 * Base for cancellable events that carry only a faction; subclasses add their own fields but share
 * this class's handler list and cancelled flag.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that carry only a faction.
 */
public abstract class SimpleFactionEvent extends Event implements Cancellable {

    /**
     * Subclasses such as RemoveClaimAtFChunkEvent declare no list, so they are all registered
     * through this one.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    /**
     * False until a handler cancels it.
     */
    private boolean cancelled;

    protected SimpleFactionEvent(IFaction faction) {
        // Async only when built off the main thread, which fixes the thread it must be fired from.
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
    }

    public IFaction getFaction() {
        return faction;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
