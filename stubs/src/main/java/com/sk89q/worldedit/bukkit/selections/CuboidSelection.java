// Stand-in for the WorldEdit 6.x API, written from what BeastFactions calls.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

/**
 * The box between two corner blocks of one world, both corners included.
 */
public class CuboidSelection implements Selection {

    private final Location min;
    private final Location max;

    public CuboidSelection(Location corner1, Location corner2) {
        this.min = new Location(corner1.getWorld(),
                Math.min(corner1.getBlockX(), corner2.getBlockX()),
                Math.min(corner1.getBlockY(), corner2.getBlockY()),
                Math.min(corner1.getBlockZ(), corner2.getBlockZ()));
        this.max = new Location(corner1.getWorld(),
                Math.max(corner1.getBlockX(), corner2.getBlockX()),
                Math.max(corner1.getBlockY(), corner2.getBlockY()),
                Math.max(corner1.getBlockZ(), corner2.getBlockZ()));
    }

    @Override
    public Location getMaximumPoint() {
        return max.clone();
    }

    @Override
    public Location getMinimumPoint() {
        return min.clone();
    }
}
