/*
 * Keeps a border snapshot for every loaded world, taken at construction and again on each load
 * call. It answers whether a chunk lies inside its world's border, treated as a square of chunks
 * around the border's center. A chunk in a world with no snapshot counts as outside.
 */
package info.beldaza.beastfactions.factions.border;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFChunk;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;

@Singleton
public class WorldBorderManager implements IWorldBorderManager {
    private List<IBeastWorldBorder> worldBorders;

    @Inject
    public WorldBorderManager() {
        load();
    }

    @Override
    public IBeastWorldBorder getWorldBorderOf(World world) {
        // Compares against a fresh world lookup, which is null for an unloaded world, so that
        // world's entry matches none.
        return this.worldBorders.stream().filter(wb -> world.equals(wb.getWorld())).findFirst().orElse(null);
    }

    @Override
    public boolean isInsideWorldBorder(IFChunk chunk) {
        IBeastWorldBorder worldBorder = getWorldBorderOf(chunk.getWorld());
        // No snapshot for the chunk's world, such as a world loaded after the last load call,
        // means outside.
        if (worldBorder == null) {
            return false;
        }

        IFChunk center = worldBorder.getCenterChunk();
        int radius = worldBorder.getRadiusInChunks();

        // Inclusive square test: a center chunk of (0,0) with radius 31 accepts X and Z from -31
        // to 31, which is 63 chunks per side.
        return
                chunk.getX() >= center.getX() - radius &&
                chunk.getX() <= center.getX() + radius &&
                chunk.getZ() >= center.getZ() - radius &&
                chunk.getZ() <= center.getZ() + radius;
    }

    @Override
    public void load() {
        // Replaces the whole list, so borders resized or worlds loaded since the previous call are
        // picked up.
        this.worldBorders = Bukkit.getWorlds().stream().map(BeastWorldBorder::new).collect(Collectors.toList());
    }
}
