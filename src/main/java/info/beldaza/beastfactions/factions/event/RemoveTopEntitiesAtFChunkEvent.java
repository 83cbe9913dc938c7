package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to remove the top entities at a chunk from the top of faction.
 */
public class RemoveTopEntitiesAtFChunkEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final IFChunk chunk;
    private boolean cancelled;

    public RemoveTopEntitiesAtFChunkEvent(IFaction faction, IFChunk chunk) {
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.chunk = chunk;
    }

    public IFaction getFaction() {
        return faction;
    }

    public IFChunk getChunk() {
        return chunk;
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
