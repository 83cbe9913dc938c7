package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;

/**
 * A wait of {@code time} seconds before something is done for a player. When the time is over the
 * end event is called; cancelling the task stops the wait and calls the cancel event instead.
 * Both events let the task manager forget the task.
 */
public abstract class WarmUpTask implements IWarmUpTask {

    protected final int time;
    protected final BeastFactions plugin;
    protected final IFPlayer fPlayer;
    /**
     * Id of the scheduled task, given by the scheduler.
     */
    protected int task;

    public WarmUpTask(int time, BeastFactions plugin, IFPlayer fPlayer) {
        this.time = time;
        this.plugin = plugin;
        this.fPlayer = fPlayer;
    }

    @Override
    public void startTask() {
        // Runs once on the main thread, 20 ticks a second.
        task = Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, this, 20L * time);
    }

    @Override
    public void cancelTask() {
        // Cancelling before the cancel event means the end event cannot follow it. The cancel
        // event still fires even if the wait had already ended.
        Bukkit.getScheduler().cancelTask(task);
        callCancelEvent();
    }

    @Override
    public void run() {
        // Runs only once; after this the id in task belongs to a finished task.
        callEvent();
    }

}
