/*
 * Prices top entities and blocks, and lists the scored entities found in a chunk.
 */
package info.beldaza.beastfactions.factions.top;

import info.beldaza.beastfactions.factions.entity.ITopEntity;

import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.block.Block;

public interface ITopManager {

    long getValue(ITopEntity entity);
    List<ITopEntity> getEntitiesInChunk(Chunk chunk);
    long getValue(Block block);

}
