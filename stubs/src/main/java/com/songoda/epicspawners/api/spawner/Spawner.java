// Stand-in for the EpicSpawners API, written from what BeastFactions calls.
package com.songoda.epicspawners.api.spawner;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.standin.StandInPlugins;

/**
 * A spawner block and its stack count (1 unless the host set another one for its location).
 */
public class Spawner {

    private final Block block;

    Spawner(Block block) {
        this.block = block;
    }

    public int getSpawnerDataCount() {
        return StandInPlugins.getStackAmount(block.getLocation());
    }

    public CreatureSpawner getCreatureSpawner() {
        return (CreatureSpawner) block.getState();
    }
}
