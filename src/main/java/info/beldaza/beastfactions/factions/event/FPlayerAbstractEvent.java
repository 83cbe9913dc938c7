package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events about one faction player. Its subclasses share this handler list, so a
 * handler on a base type also receives them.
 */
public abstract class FPlayerAbstractEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    /**
     * False until a handler sets it.
     */
    private boolean cancelled;

    protected FPlayerAbstractEvent(IFPlayer fPlayer) {
        // Async exactly when built off the main thread; Bukkit rejects firing it on the other kind
        // of thread, so build and fire it on one.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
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
