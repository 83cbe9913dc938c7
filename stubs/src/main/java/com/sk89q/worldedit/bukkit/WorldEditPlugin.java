// Stand-in for the WorldEdit 6.x API, written from what BeastFactions calls.
package com.sk89q.worldedit.bukkit;

import com.sk89q.worldedit.bukkit.selections.CuboidSelection;
import com.sk89q.worldedit.bukkit.selections.Selection;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.standin.StandInPlugin;

/**
 * The WorldEdit plug-in, holding each player's selection (set by the host, as the wand would).
 */
public class WorldEditPlugin extends StandInPlugin {

    private final Map<UUID, Selection> selections = new ConcurrentHashMap<>();

    public WorldEditPlugin() {
        super("WorldEdit");
    }

    /**
     * The player's selection, or null when they have none.
     */
    public Selection getSelection(Player player) {
        return selections.get(player.getUniqueId());
    }

    /**
     * Selects the box between two corners for the player.
     */
    public void setSelection(Player player, Location corner1, Location corner2) {
        selections.put(player.getUniqueId(), new CuboidSelection(corner1, corner2));
    }
}
