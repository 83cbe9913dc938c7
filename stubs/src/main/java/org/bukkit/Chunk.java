// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;

/**
 * A 16x16 column of blocks of a world.
 */
public interface Chunk {

    int getX();

    int getZ();

    World getWorld();

    /** Block at coordinates inside the chunk (x and z 0-15). */
    Block getBlock(int x, int y, int z);

    ChunkSnapshot getChunkSnapshot();

    BlockState[] getTileEntities();

    Entity[] getEntities();
}
