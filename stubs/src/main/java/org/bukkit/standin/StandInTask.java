// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitTask;

/**
 * A task of the stand-in scheduler: what to run, when (tick) and how often.
 */
public class StandInTask implements BukkitTask {

    private final int id;
    private final Plugin owner;
    private final Runnable runnable;
    private final boolean sync;
    private final long period;
    private volatile long nextRun;
    private volatile boolean cancelled;

    StandInTask(int id, Plugin owner, Runnable runnable, boolean sync, long nextRun, long period) {
        this.id = id;
        this.owner = owner;
        this.runnable = runnable;
        this.sync = sync;
        this.nextRun = nextRun;
        this.period = period;
    }

    @Override
    public int getTaskId() {
        return id;
    }

    @Override
    public Plugin getOwner() {
        return owner;
    }

    @Override
    public boolean isSync() {
        return sync;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    void markCancelled() {
        cancelled = true;
    }

    Runnable getRunnable() {
        return runnable;
    }

    /** Period in ticks, or -1 for a task that runs once. */
    long getPeriod() {
        return period;
    }

    boolean isRepeating() {
        return period > 0;
    }

    long getNextRun() {
        return nextRun;
    }

    void setNextRun(long nextRun) {
        this.nextRun = nextRun;
    }

    @Override
    public String toString() {
        return "Task #" + id + " for " + (owner == null ? "server" : owner.getName());
    }
}
