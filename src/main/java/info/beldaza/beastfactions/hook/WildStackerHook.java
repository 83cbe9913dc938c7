/*
 * Answers spawner questions through WildStacker's system manager, which the package-private
 * constructor obtains once. isSpawner tests the block at the location, while amountStacked and
 * getType ask for the stacked spawner at the location itself. amountStacked treats a missing
 * spawner as one.
 */
package info.beldaza.beastfactions.hook;

import com.bgsoftware.wildstacker.api.WildStacker;
import com.bgsoftware.wildstacker.api.WildStackerAPI;
import com.bgsoftware.wildstacker.api.objects.StackedSpawner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;

public class WildStackerHook implements SpawnersHook{

    private final WildStacker wildStacker;

    WildStackerHook() {
        this.wildStacker = WildStackerAPI.getWildStacker();
        Bukkit.getLogger().info("BeastFactions > Hooked into WildStacker!");
    }

    @Override
    public boolean isSpawner(Location location) {
        return wildStacker.getSystemManager().isStackedSpawner(location.getBlock());
    }

    @Override
    public int amountStacked(Location location) {
        // As in the EpicSpawners version, a location with no stacked spawner counts as a single
        // spawner.
        StackedSpawner spawner = wildStacker.getSystemManager().getStackedSpawner(location);
        return spawner == null ? 1 : spawner.getStackAmount();
    }

    @Override
    public EntityType getType(Location location) {
        return wildStacker.getSystemManager().getStackedSpawner(location).getSpawnedType();
    }
}
