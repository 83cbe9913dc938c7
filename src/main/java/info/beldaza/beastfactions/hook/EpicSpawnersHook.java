/*
 * Answers spawner questions for a block location through the EpicSpawners spawner manager, which
 * the package-private constructor fetches once. amountStacked reads the spawner's data count.
 */
package info.beldaza.beastfactions.hook;

import com.songoda.epicspawners.api.EpicSpawnersAPI;
import com.songoda.epicspawners.api.spawner.SpawnerManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class EpicSpawnersHook implements SpawnersHook {

    private final SpawnerManager manager;

    EpicSpawnersHook() {
        this.manager = EpicSpawnersAPI.getSpawnerManager();
        Bukkit.getLogger().info("BeastFactions > Hooked into EpicSpawners!");
    }

    @Override
    public boolean isSpawner(Location location) {
        return manager.isSpawner(location);
    }

    @Override
    public int amountStacked(Location location) {
        // Any exception from the lookup gives 1, so a failed read counts as a single spawner.
        try {
            return manager.getSpawnerFromWorld(location).getSpawnerDataCount();
        } catch (Exception ignored) {
            return 1;
        }
    }

    @Override
    public EntityType getType(Location location) {
        return manager.getSpawnerFromWorld(location).getCreatureSpawner().getSpawnedType();
    }

}
