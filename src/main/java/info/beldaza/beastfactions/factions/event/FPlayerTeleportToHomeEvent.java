/*
 * Carries a request to move a player to a faction home location. The event only holds the player
 * and the location; a listener does the teleport.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to teleport a player to the faction home at location.
 */
public class FPlayerTeleportToHomeEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final Location location;

    public FPlayerTeleportToHomeEvent(IFPlayer fPlayer, Location location) {
        // Asynchronous only when built off the main thread, so fire it on the same thread; Bukkit
        // rejects an asynchronous event called from the main thread.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.location = location;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
