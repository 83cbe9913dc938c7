/*
 * Read-only view of one world's border as a center chunk and a radius in chunks.
 */
package info.beldaza.beastfactions.factions.border;

import info.beldaza.beastfactions.factions.entity.IFChunk;

import org.bukkit.World;

public interface IBeastWorldBorder {

    IFChunk getCenterChunk();

    World getWorld();

    int getRadiusInChunks();

}
