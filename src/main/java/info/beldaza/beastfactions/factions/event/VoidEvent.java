/*
 * Base for cancellable events that carry no data; a subclass only names what happened, and all
 * subclasses share this handler list.
 */
package info.beldaza.beastfactions.factions.event;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that carry no data and only signal that something happens.
 */
public abstract class VoidEvent extends Event implements Cancellable {

    /**
     * Subclasses that declare no list of their own are all registered here.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    /**
     * False until a handler cancels; the last call to setCancelled wins.
     */
    private boolean cancelled;

    protected VoidEvent() {
        // Async when created off the main thread, so it has to be fired from that same kind of
        // thread.
        super(!Bukkit.isPrimaryThread());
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
