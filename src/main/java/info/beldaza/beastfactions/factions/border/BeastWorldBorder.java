/*
 * Snapshots one world's border center chunk and chunk radius at construction, but looks the world
 * up by name on each getWorld call.
 */
package info.beldaza.beastfactions.factions.border;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class BeastWorldBorder implements IBeastWorldBorder {
    private final String worldName;
    private final IFChunk center;
    private final int radiusInChunks;

    public BeastWorldBorder(World world) {
        this.worldName = world.getName();
        center = new FChunk(world.getWorldBorder().getCenter().getChunk());
        // Size is the full side length in blocks, so halving it and dividing by 16 blocks per
        // chunk gives 32; a size of 1000 gives 31.25, cast down to 31.
        radiusInChunks = (int) (world.getWorldBorder().getSize() / 32.0);
    }

    @Override
    public IFChunk getCenterChunk() {
        return this.center;
    }

    @Override
    public World getWorld() {
        return Bukkit.getWorld(this.worldName);
    }

    @Override
    public int getRadiusInChunks() {
        return this.radiusInChunks;
    }
}
