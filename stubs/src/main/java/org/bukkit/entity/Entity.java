// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Something that lives in a world.
 */
public interface Entity {

    Location getLocation();

    World getWorld();

    UUID getUniqueId();

    String getName();

    boolean teleport(Location location);
}
