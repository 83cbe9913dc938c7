package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when faction loses its claim at a chunk.
 */
public class RemoveClaimAtFChunkEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final IFChunk fChunk;
    private boolean cancelled;

    public RemoveClaimAtFChunkEvent(IFaction faction, IFChunk fChunk) {
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.fChunk = fChunk;
    }

    public IFaction getFaction() {
        return faction;
    }

    public IFChunk getFChunk() {
        return fChunk;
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
