/*
 * Spawner lookups by block location, implemented by the EpicSpawners and WildStacker hooks.
 */
package info.beldaza.beastfactions.hook;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public interface SpawnersHook {

    boolean isSpawner(Location location);

    int amountStacked(Location location);

    EntityType getType(Location location);
}
