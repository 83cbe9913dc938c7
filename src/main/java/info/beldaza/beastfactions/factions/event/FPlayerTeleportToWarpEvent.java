/*
 * Carries a request to move a player to a faction warp. The warp object is passed whole, so
 * listeners read its name and permission from it.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to teleport a player to a faction warp.
 */
public class FPlayerTeleportToWarpEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IFactionWarp warp;

    public FPlayerTeleportToWarpEvent(IFPlayer fPlayer, IFactionWarp warp) {
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.warp = warp;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    /**
     * Returns the warp as given. No permission check is done here, so any check belongs to the
     * listener.
     */
    public IFactionWarp getWarp() {
        return warp;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
