/*
 * Finds a world's border snapshot, tests chunks against it, and rebuilds the snapshots on load.
 */
package info.beldaza.beastfactions.factions.border;

import info.beldaza.beastfactions.factions.entity.IFChunk;

import org.bukkit.World;

public interface IWorldBorderManager {

    IBeastWorldBorder getWorldBorderOf(World world);

    boolean isInsideWorldBorder(IFChunk chunk);

    void load();
}
