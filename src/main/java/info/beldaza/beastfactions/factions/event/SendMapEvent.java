/*
 * Requests that a player be shown the faction map of a given size; it is not cancellable and
 * returns nothing to the caller.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to send the faction map of the given size to a player.
 */
public class SendMapEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    /**
     * Stored without any range check, so zero or a negative size reaches the handlers unchanged.
     */
    private final int size;

    public SendMapEvent(IFPlayer fPlayer, int size) {
        // Built in an async task, the event is async and has to be fired from that side too.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.size = size;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public int getSize() {
        return size;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
