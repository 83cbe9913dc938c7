/*
 * Scans one chunk block by block for blocks that the top system gives a positive value, spreading
 * the work over consecutive server ticks. The constructor schedules the task itself, and each run
 * scans a single x column. Once all 16 columns are done, it records spawners on the faction, fires
 * an InspectionFinishedEvent with the collected blocks and cancels.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.impl.BlockTopEntity;
import info.beldaza.beastfactions.factions.event.InspectionFinishedEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.block.Block;

public class ChunkInspectionTask extends SimpleFactionsTask {

    private Chunk chunk;
    private List<ITopEntity> entities = new ArrayList<>();
    private IFaction faction;
    /**
     * Next column to scan, from 0 to 16; 16 means the scan is complete.
     */
    private int x;

    public ChunkInspectionTask(int time, BeastFactions plugin, Chunk chunk, IFaction faction) {
        super(time, plugin);
        this.faction = faction;
        this.chunk = chunk;
        this.x = 0;
        this.startTask();
    }

    @Override
    public void startTask() {
        // With zero delay and a one-tick period, columns 0 to 15 take 16 runs and the 17th run
        // finishes.
        this.task = Bukkit.getScheduler().scheduleSyncRepeatingTask(this.plugin, this, 0L, 1L);
    }

    // Inspects one x column of the chunk per tick
    @Override
    public void run() {
        if (x >= 16) {
            this.callEvent();
            this.cancelTask();
            return;
        }
        // Heights 0 to 255 are scanned.
        for (int y = 0; y < 256; y++) {
            for (int z = 0; z < 16; z++) {
                Block block = chunk.getBlock(x, y, z);
                long value = BeastFactions.getInstance().getInternalApi().getTop().getValue(block);
                // Only blocks with a value above zero become entities; zero values are dropped.
                if (value > 0) {
                    ITopEntity entity = new BlockTopEntity(block.getLocation(), block.getType());
                    entities.add(entity);
                }
            }
        }
        x++;
    }

    @Override
    public void callEvent() {
        // Spawners are handled through the faction, separately from the value scan, before
        // listeners see the event.
        this.faction.checkAndAddSpawnersInChunk(chunk);
        Bukkit.getPluginManager().callEvent(new InspectionFinishedEvent(faction, chunk, entities));
    }

}
