package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IBlockTopEntity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

/**
 * A valued block placed in a faction's land. The position is kept as world name and block
 * coordinates so it can be stored as JSON; the value is read from the top config when asked.
 */
public class BlockTopEntity implements IBlockTopEntity {

    private final String world;
    private final int x, y, z;
    private final Material material;

    public BlockTopEntity(Location location, Material material) {
        // The location must have a world, since only its name is kept.
        this.world = location.getWorld().getName();
        // Block coordinates are floored, so x 10.7 becomes 10 and x -0.5 becomes -1.
        this.x = location.getBlockX();
        this.y = location.getBlockY();
        this.z = location.getBlockZ();
        this.material = material;
    }

    @Override
    public long getValue() {
        // Looked up on every call, so a change in the top config changes the value at once.
        return BeastFactions.getInstance().getInternalApi().getTop().getTopValue(this);
    }

    @Override
    public Block getBlock() {
        return getLocation().getBlock();
    }

    @Override
    public Location getLocation() {
        // When no world of that name is loaded, Bukkit.getWorld gives null and the location has no
        // world.
        return new Location(Bukkit.getWorld(world), x, y, z);
    }

    @Override
    public Material getMaterial() {
        return material;
    }
}
