// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

/**
 * The square border of a world.
 */
public interface WorldBorder {

    Location getCenter();

    double getSize();
}
