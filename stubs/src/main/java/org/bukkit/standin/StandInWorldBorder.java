// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.Location;
import org.bukkit.WorldBorder;

/**
 * A world's border: its centre and its side length (60,000,000).
 */
public class StandInWorldBorder implements WorldBorder {

    private final Location center;
    /**
     * Fixed; Bukkit's changes via setSize.
     */
    private final double size = 60_000_000D;

    StandInWorldBorder(Location center) {
        this.center = center;
    }

    @Override
    public Location getCenter() {
        return center.clone();
    }

    @Override
    public double getSize() {
        return size;
    }
}
