// Stand-in for the EpicSpawners API, written from what BeastFactions calls.
package com.songoda.epicspawners.api.spawner;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * Finds spawners: every SPAWNER block of a world is one.
 */
public class SpawnerManager {

    public boolean isSpawner(Location location) {
        return location.getBlock().getType() == Material.SPAWNER;
    }

    /**
     * The spawner at the location, or null when its block is not a spawner.
     */
    public Spawner getSpawnerFromWorld(Location location) {
        return isSpawner(location) ? new Spawner(location.getBlock()) : null;
    }
}
