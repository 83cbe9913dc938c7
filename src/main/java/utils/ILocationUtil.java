package utils;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;

/**
 * Chunk arithmetic on Bukkit locations, as static helpers.
 */
public interface ILocationUtil {

    /**
     * Every chunk of the box the two corners span (both included), in the first corner's world.
     */
    static List<IFChunk> getChunksBetween(Location a, Location b) {
        // Only a's world is used; b's world is never checked.
        String world = a.getWorld().getName();
        // >> 4 is floor division by 16, so negative blocks map correctly: block -1 gives chunk -1,
        // not 0.
        int minX = Math.min(a.getBlockX(), b.getBlockX()) >> 4;
        int maxX = Math.max(a.getBlockX(), b.getBlockX()) >> 4;
        int minZ = Math.min(a.getBlockZ(), b.getBlockZ()) >> 4;
        int maxZ = Math.max(a.getBlockZ(), b.getBlockZ()) >> 4;
        List<IFChunk> chunks = new ArrayList<>();
        // Inclusive bounds: corners at blocks 0 and 31 give chunks 0 and 1, both listed.
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                chunks.add(new FChunk(x, z, world));
            }
        }
        return chunks;
    }

    /**
     * Whether the block lies on a corner column of its chunk (x and z each on a chunk edge).
     */
    static boolean isChunkCorner(Location location) {
        // & 15 gives the position inside the chunk, 0 to 15, also for negatives: -1 & 15 = 15.
        int x = location.getBlockX() & 15;
        int z = location.getBlockZ() & 15;
        return (x == 0 || x == 15) && (z == 0 || z == 15);
    }
}
