package info.beldaza.beastfactions.factions.entity;

import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * A chunk told by its coordinates and world name; used as a map key, so equal coordinates mean equal chunks.
 */
public interface IFChunk {

    /**
     * Chunk coordinate, not block coordinate.
     */
    int getX();
    /**
     * A chunk coordinate, like getX. A chunk is 16 blocks wide, so block z 35 lies in chunk 2.
     */
    int getZ();
    World getWorld();
    Chunk getChunk();
    IFaction getFactionAt();
    boolean isClaimed();
    /**
     * Removes the claim from whichever faction holds the chunk, default factions included.
     */
    void clearClaim();
    boolean canBeClaimedByFaction(IFaction faction, IFPlayer claimer);
    boolean isInsideWorldBorder();

}
