package info.beldaza.beastfactions.factions.top;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.block.Block;

/**
 * The factions top: factions ranked by the value of their blocks and spawners.
 */
public interface IFactionsTop {

    /**
     * Recalculated on each call; the map keeps the ranking order.
     */
    HashMap<IFaction, ITopEntityColl> getSortedTop();
    /**
     * Each call of getSortedTop recalculates the top as well.
     */
    void calculateTop();
    /**
     * Positions start at 1; null when there is no faction there.
     */
    IFaction getFactionAtPos(int pos);
    /**
     * Positions start at 1; -1 when the faction is not in the top.
     */
    int getPositionOfFaction(IFaction faction);
    /**
     * Both bounds zero-based and inclusive.
     */
    LinkedHashMap<IFaction, ITopEntityColl> getTopPage(int from, int to);
    int getAmountOfPages(int pageSize);
    ITopEntityColl getEntityColl(IFaction faction);

    long getTopValue(ITopEntity entity);
    long getValue(Block block);
    List<ITopEntity> getEntitiesInChunk(Chunk chunk);
    void inspectEntitiesInChunkBlocks(Chunk chunk, IFaction faction);

}
