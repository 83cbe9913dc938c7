/*
 * Abstract base for a change to one player's permission, carrying the player and the permission.
 * It is cancellable and shares one handler list with its subclasses, so a handler can cancel the
 * grant or the removal.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that grant or take a permission of a single player.
 */
public abstract class PlayerPermissionEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IPermission permission;
    /**
     * Starts false; only handlers set it, and the code that fires the event must read isCancelled
     * afterwards to honour it.
     */
    private boolean cancelled;

    protected PlayerPermissionEvent(IFPlayer fPlayer, IPermission permission) {
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.permission = permission;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IPermission getPermission() {
        return permission;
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
