package info.beldaza.beastfactions.factions.top;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.service.IFactionsService;
import info.beldaza.beastfactions.factions.service.ITopService;
import info.beldaza.beastfactions.factions.task.ChunkInspectionTask;
import info.beldaza.beastfactions.factions.util.TopUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Chunk;
import org.bukkit.block.Block;

/*
    Factions Top System
    * Top functionality is provided on the sorted factions top hashmap
    * value is calculated + sorted when getSortedTop method is called

    Spawner: Price*Amount per spawner entity type
 */

@Singleton
public class FactionsTop implements IFactionsTop {

    private volatile HashMap<IFaction, ITopEntityColl> top;
    private final ITopService topService;
    private final IFactionsService factionsService;
    private final BeastFactions plugin;
    private final ITopManager valuesManager;

    @Inject
    public FactionsTop(ITopService topService, IFactionsService factionsService, BeastFactions plugin, ITopManager valuesManager){
        this.topService = topService;
        this.factionsService = factionsService;
        this.plugin = plugin;
        this.valuesManager = valuesManager;
        // Delayed one tick so the sort runs on the scheduler after startup.
        this.plugin.getServer().getScheduler().runTaskLater(plugin, this::getSortedTop, 1L); // run a fresh top sort one tick after startup
    }

    @Override
    public HashMap<IFaction, ITopEntityColl> getSortedTop(){
        // Every call recalculates the whole top before sorting.
        calculateTop();
        return TopUtil.sortMap(top);
    }

    @Override
    public void calculateTop(){
        HashMap<IFaction, ITopEntityColl> calculated = new HashMap<>();
        List<IFaction> factions = factionsService.getFactions();
        // Entries are filled from parallel threads, so writes to the plain HashMap are
        // synchronized.
        factions.parallelStream().filter((f) -> !f.isDefaultFaction()).forEach(
                (IFaction faction) -> {
                    ITopEntityColl topEntityColl = topService.get(faction);
                    synchronized (calculated) {
                        calculated.put(faction, topEntityColl);
                    }
                }
        );
        // The new map is published only once it is filled, so readers never see a partial top.
        this.top = calculated;
    }

    @Override
    public IFaction getFactionAtPos(int pos){
        // Positions start at 1; each getSortedTop call here recomputes the top again.
        if (pos > getSortedTop().size()) return null;
        List<IFaction> factions = new ArrayList<>(getSortedTop().keySet());
        try {
            return factions.get(pos-1);
        }catch (Exception ignored){}
        return null;
    }

    @Override
    public long getTopValue(ITopEntity entity){
        return valuesManager.getValue(entity);
    }

    @Override
    public ITopEntityColl getEntityColl(IFaction faction){
        return topService.get(faction);
    }

    @Override
    public List<ITopEntity> getEntitiesInChunk(Chunk chunk){
        return valuesManager.getEntitiesInChunk(chunk);
    }

    @Override
    public void inspectEntitiesInChunkBlocks(Chunk chunk, IFaction faction){
        new ChunkInspectionTask(1, plugin, chunk, faction);
    }

    @Override
    public long getValue(Block block){
        return valuesManager.getValue(block);
    }

    @Override
    public LinkedHashMap<IFaction, ITopEntityColl> getTopPage(int from, int to) {
        // Both bounds are inclusive and zero-based: from 0, to 9 gives 10 entries.
        Stream<ITopEntityColl> stream = getSortedTop().values().parallelStream().skip(from).limit((to-from)+1);
        // LinkedHashMap keeps the sorted order; a duplicate faction keeps the first entry.
        return stream.collect(Collectors.toMap(ITopEntityColl::getFaction, Function.identity(), (val1, val2) -> val1, LinkedHashMap::new));
    }

    @Override
    public int getAmountOfPages(int pageSize){
        // Uses the last calculated top without recalculating. Rounds up: 23 factions at page size
        // 10 gives 3 pages.
        int size = top.size();
        int finalSize = size/pageSize;
        if (size%pageSize != 0) finalSize++;
        return finalSize;
    }

    @Override
    public int getPositionOfFaction(IFaction faction) {
        int pos = 1; // start at first because the position 0 is more confusing to most people; so we will start at 1
        for (IFaction faction1 : getSortedTop().keySet()){ // get the sorted Top and iterate over their keys
            // Matched by id with ==, not by object identity of the faction.
            if (faction1.getId() == faction.getId()) return pos; // if the two are the same then we have the correct position so return it
            pos++; // otherwise continue
        }
        return -1; // only returned when the faction isn't in the top
    }
}
