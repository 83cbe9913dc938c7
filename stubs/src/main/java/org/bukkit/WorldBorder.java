// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

/**
 * The square border of a world.
 */
public interface WorldBorder {

    Location getCenter();

    void setCenter(Location location);

    void setCenter(double x, double z);

    double getSize();

    void setSize(double size);
}
