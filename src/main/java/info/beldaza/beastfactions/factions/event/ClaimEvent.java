/*
 * Carries a claim made by a player: the live chunk and the faction, with cancellation inherited
 * from FPlayerAbstractEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;

/**
 * Fired when fPlayer claims the chunk for faction.
 */
public class ClaimEvent extends FPlayerAbstractEvent {

    private final Chunk chunk;
    private final IFaction faction;

    public ClaimEvent(IFPlayer fPlayer, Chunk chunk, IFaction faction) {
        super(fPlayer);
        this.chunk = chunk;
        this.faction = faction;
    }

    public Chunk getChunk() {
        return chunk;
    }

    /**
     * Takes a fresh snapshot from the live chunk on each call, so two calls can differ if blocks
     * change in between.
     */
    public ChunkSnapshot getChunkSnapshot() {
        return chunk.getChunkSnapshot();
    }

    public IFaction getFaction() {
        return faction;
    }
}
