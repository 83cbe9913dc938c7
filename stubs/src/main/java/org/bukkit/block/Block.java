// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * One block of a world.
 */
public interface Block {

    Location getLocation();

    Material getType();

    void setType(Material type);

    BlockState getState();
}
