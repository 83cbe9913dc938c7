/*
 * Inspects a list of claimed chunks one at a time: each run of a repeating task starts a
 * ChunkInspectionTask for the next claim, and the task cancels itself once every claim is handed
 * off. For example, three claims with interval 20 start inspections on the first three runs, 20
 * ticks apart, and the fourth run cancels.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

import org.bukkit.Bukkit;

public class MultiChunkInspectTask implements Runnable {

    private final BeastFactions plugin;
    private final List<IClaim> claims;
    private final IFaction faction;
    private final long interval;
    private int inspected;
    private int task;

    public MultiChunkInspectTask(BeastFactions plugin, List<IClaim> claims, IFaction faction, long interval) {
        this.plugin = plugin;
        this.claims = claims;
        this.faction = faction;
        this.interval = interval;
        this.inspected = 0;
        // Scheduled in the constructor, so creating the object starts the inspections.
        this.task = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, 0L, interval);
    }

    @Override
    public void run() {
        // An empty list cancels on the first run. Each ChunkInspectionTask takes 17 ticks itself,
        // so an interval shorter than that lets inspections overlap.
        if (inspected >= claims.size()) {
            Bukkit.getScheduler().cancelTask(task);
            return;
        }
        inspect(inspected);
        inspected++;
    }

    private void inspect(int inspected) {
        IClaim claim = claims.get(inspected);
        // runTask defers creation to the next main-thread tick, and the ChunkInspectionTask
        // constructor then schedules itself.
        Bukkit.getScheduler().runTask(BeastFactions.getInstance(), () -> new ChunkInspectionTask(0, BeastFactions.getInstance(), claim.getChunk(), faction));
    }

}
