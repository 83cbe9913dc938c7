// Stand-in for the WildStacker API, written from what BeastFactions calls.
package com.bgsoftware.wildstacker.api.handlers;

import com.bgsoftware.wildstacker.api.objects.StackedSpawner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * Finds stacked spawners: every SPAWNER block of a world is one.
 */
public class SystemManager {

    public boolean isStackedSpawner(Block block) {
        return block.getType() == Material.SPAWNER;
    }

    /**
     * The stacked spawner at the location, or null when its block is not a spawner.
     */
    public StackedSpawner getStackedSpawner(Location location) {
        Block block = location.getBlock();
        return isStackedSpawner(block) ? new StackedSpawner(block) : null;
    }
}
