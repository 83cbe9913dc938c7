// Stand-in for the WorldEdit 6.x API, written from what BeastFactions calls.
package com.sk89q.worldedit.bukkit.selections;

import org.bukkit.Location;

/**
 * A player's selected region.
 */
public interface Selection {

    Location getMaximumPoint();

    Location getMinimumPoint();
}
