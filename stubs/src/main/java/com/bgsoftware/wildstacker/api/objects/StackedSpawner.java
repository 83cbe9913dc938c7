// Stand-in for the WildStacker API, written from what BeastFactions calls.
package com.bgsoftware.wildstacker.api.objects;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.standin.StandInPlugins;

/**
 * A spawner block and its stack amount (1 unless the host set another one for its location).
 */
public class StackedSpawner {

    private final Block block;

    public StackedSpawner(Block block) {
        this.block = block;
    }

    public int getStackAmount() {
        return StandInPlugins.getStackAmount(block.getLocation());
    }

    public EntityType getSpawnedType() {
        return ((CreatureSpawner) block.getState()).getSpawnedType();
    }
}
