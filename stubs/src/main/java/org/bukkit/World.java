// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * A world of blocks, split in 16x16 chunks.
 */
public interface World {

    String getName();

    WorldBorder getWorldBorder();

    Chunk getChunkAt(int x, int z);

    Chunk getChunkAt(Location location);

    Block getBlockAt(int x, int y, int z);

    Block getBlockAt(Location location);

    List<Player> getPlayers();
}
