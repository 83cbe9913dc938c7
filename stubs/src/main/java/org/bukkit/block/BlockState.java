// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.block;

import org.bukkit.Location;

/**
 * The state of a block (for tile entities such as spawners).
 */
public interface BlockState {

    Location getLocation();
}
