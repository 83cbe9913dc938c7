/*
 * Carries a player's move from one chunk to another, with both chunks. It extends Event directly,
 * so unlike the FPlayerAbstractEvent family it cannot be cancelled and has its own handler list.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player walks from one chunk into another.
 */
public class FPlayerChangedOfChunkEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final Chunk from;
    private final Chunk to;

    public FPlayerChangedOfChunkEvent(IFPlayer fPlayer, Chunk from, Chunk to) {
        // Asynchronous only when built off the main thread, so it must be called from the thread
        // that built it.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.from = from;
        this.to = to;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public Chunk getFrom() {
        return from;
    }

    public Chunk getTo() {
        return to;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
