// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * A 16x16 column of a stand-in world; one object per chunk.
 */
public class StandInChunk implements Chunk {

    private final StandInWorld world;
    private final int x;
    private final int z;

    StandInChunk(StandInWorld world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public World getWorld() {
        return world;
    }

    @Override
    public Block getBlock(int bx, int y, int bz) {
        return world.getBlockAt((x << 4) + (bx & 15), y, (z << 4) + (bz & 15));
    }

    @Override
    public ChunkSnapshot getChunkSnapshot() {
        // The snapshot holds only these three values, while a Bukkit chunk snapshot also carries
        // the chunk's block data.
        return new Snapshot(x, z, world.getName());
    }

    @Override
    public BlockState[] getTileEntities() {
        // Only spawners come back here, while a Bukkit chunk gives every tile entity it holds.
        return world.getSpawners(x, z).toArray(new BlockState[0]);
    }

    /** The online players standing in this chunk. */
    @Override
    public Entity[] getEntities() {
        List<Entity> result = new ArrayList<>();
        for (Player player : world.getPlayers()) {
            if (player.getLocation().getBlockX() >> 4 == x && player.getLocation().getBlockZ() >> 4 == z) {
                result.add(player);
            }
        }
        return result.toArray(new Entity[0]);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInChunk && ((StandInChunk) o).world == world
                && ((StandInChunk) o).x == x && ((StandInChunk) o).z == z;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * world.getName().hashCode() + x) + z;
    }

    @Override
    public String toString() {
        return "StandInChunk{" + world.getName() + "," + x + "," + z + "}";
    }

    /** A chunk's coordinates and world name. */
    private record Snapshot(int getX, int getZ, String getWorldName) implements ChunkSnapshot {
    }
}
