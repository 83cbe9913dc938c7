// Stand-in for the EpicSpawners API, written from what BeastFactions calls.
package com.songoda.epicspawners.api;

import com.songoda.epicspawners.api.spawner.SpawnerManager;

/**
 * Entry point of the EpicSpawners API.
 */
public final class EpicSpawnersAPI {

    private static final SpawnerManager SPAWNER_MANAGER = new SpawnerManager();

    private EpicSpawnersAPI() {
    }

    public static SpawnerManager getSpawnerManager() {
        return SPAWNER_MANAGER;
    }
}
