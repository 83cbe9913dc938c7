package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;

import org.bukkit.Bukkit;

/**
 * Base of the repeating faction tasks. By default the task runs on the main thread every
 * {@code time} seconds and each run calls the event of the task; sub-classes may schedule
 * themselves in another way by overriding startTask and run. Nothing is scheduled until startTask
 * is called.
 */
public abstract class SimpleFactionsTask implements ISimpleFactionsTask, Runnable {

    protected final int time;
    protected final BeastFactions plugin;
    /**
     * Id of the scheduled task, given by the scheduler.
     */
    protected int task;

    public SimpleFactionsTask(int time, BeastFactions plugin) {
        this.time = time;
        this.plugin = plugin;
    }

    @Override
    public void startTask() {
        // 20 ticks a second; the first run comes one period after the start.
        long period = 20L * time;
        // Only the id of the latest startTask is kept, so cancelTask stops only that schedule.
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, period, period);
    }

    @Override
    public void cancelTask() {
        Bukkit.getScheduler().cancelTask(task);
    }

    @Override
    public void run() {
        // Each run of the default schedule fires the task's event on the main thread.
        callEvent();
    }

}
