// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * The state of a block (for tile entities such as spawners).
 */
public interface BlockState {

    Location getLocation();

    Material getType();

    Block getBlock();
}
