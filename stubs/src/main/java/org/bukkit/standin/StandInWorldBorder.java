// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.Location;
import org.bukkit.WorldBorder;

/**
 * A world's border: centre and side length (60,000,000 by default).
 */
public class StandInWorldBorder implements WorldBorder {

    private volatile Location center;
    private volatile double size = 60_000_000D;

    StandInWorldBorder(Location center) {
        this.center = center;
    }

    @Override
    public Location getCenter() {
        return center.clone();
    }

    @Override
    public void setCenter(Location location) {
        this.center = new Location(center.getWorld(), location.getX(), 0, location.getZ());
    }

    @Override
    public void setCenter(double x, double z) {
        this.center = new Location(center.getWorld(), x, 0, z);
    }

    @Override
    public double getSize() {
        return size;
    }

    @Override
    public void setSize(double size) {
        this.size = size;
    }
}
