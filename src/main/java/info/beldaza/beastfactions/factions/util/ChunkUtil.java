/*
 * Finds the faction players among the entities currently in a chunk, mapping each Player through
 * the plugin's internal API.
 */
package info.beldaza.beastfactions.factions.util;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Chunk look-ups.
 */
public final class ChunkUtil {

    private ChunkUtil() {
    }

    /**
     * The players standing in the chunk now.
     */
    public static List<IFPlayer> getFPlayersInChunk(Chunk chunk) {
        // The list follows the order of chunk.getEntities() and is empty when no player is in the
        // chunk.
        List<IFPlayer> players = new ArrayList<>();
        for (Entity entity : chunk.getEntities()) {
            // Only Player entities are kept; mobs, items and other entities in the chunk are
            // skipped.
            if (entity instanceof Player) {
                players.add(BeastFactions.getInstance().getInternalApi().getFPlayer((Player) entity));
            }
        }
        return players;
    }

}
