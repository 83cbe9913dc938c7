/*
 * Carries a target player and one other player who came near it; it cannot be cancelled and has
 * its own handler list.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player comes near target. getNearbyPlayers returns that one player.
 */
public class NearbyPlayerEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer target;
    private final IFPlayer nearbyPlayer;

    public NearbyPlayerEvent(IFPlayer target, IFPlayer nearbyPlayer) {
        super(!Bukkit.isPrimaryThread());
        this.target = target;
        this.nearbyPlayer = nearbyPlayer;
    }

    public IFPlayer getTarget() {
        return target;
    }

    /**
     * Despite the plural name, returns the single player passed in as nearbyPlayer, not a
     * collection.
     */
    public IFPlayer getNearbyPlayers() {
        return nearbyPlayer;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
