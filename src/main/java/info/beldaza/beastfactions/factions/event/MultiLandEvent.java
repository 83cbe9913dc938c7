/*
 * Abstract base for a request to claim or unclaim the chunks within a radius around one chunk for
 * a faction. It keeps a snapshot of the centre chunk rather than the chunk itself, along with the
 * player and the faction, and it can be cancelled. MultiClaimEvent and MultiUnClaimEvent share its
 * handler list.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the multi-claim and multi-unclaim requests around a chunk. The chunk snapshot is taken
 * when the event is made.
 */
public abstract class MultiLandEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final ChunkSnapshot chunkSnapshot;
    private final int radius;
    private final IFaction faction;
    /**
     * Starts false; only handlers set it, and the firing code reads it back through isCancelled
     * after they run.
     */
    private boolean cancelled;

    protected MultiLandEvent(IFPlayer fPlayer, Chunk chunk, int radius, IFaction faction) {
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        // A null chunk throws here. Only the snapshot is kept, so listeners read the centre's
        // coordinates and world from the snapshot.
        this.chunkSnapshot = chunk.getChunkSnapshot();
        this.radius = radius;
        this.faction = faction;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public ChunkSnapshot getChunkSnapshot() {
        return chunkSnapshot;
    }

    public int getRadius() {
        return radius;
    }

    public IFaction getFaction() {
        return faction;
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
