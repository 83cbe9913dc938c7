// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Tick-based scheduler. Sync tasks run on the main thread (the thread calling {@link #tick()}) at their tick;
 * async tasks go to a small thread pool when due (at once when they run once with no delay; a repeating one
 * starts at the next tick, as on a server, so it can keep its own task id before its first run).
 */
public class StandInScheduler implements BukkitScheduler {

    private static final long ASYNC_WAIT_MILLIS = 30_000;

    private final Logger logger;
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, StandInTask> pending = new ConcurrentHashMap<>();
    private final ConcurrentLinkedQueue<Runnable> mainQueue = new ConcurrentLinkedQueue<>();
    private final Object asyncLock = new Object();
    private final Object tickLock = new Object();
    private final ExecutorService executor;
    private int runningAsync;
    private volatile long currentTick;
    private volatile Thread mainThread = Thread.currentThread();

    StandInScheduler(Logger logger) {
        this.logger = logger;
        AtomicInteger threads = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread thread = new Thread(r, "Scheduler async #" + threads.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        // At most four async tasks run at once in this stub; CraftBukkit's scheduler uses an
        // unbounded cached pool, so a fifth long task waits here but not there.
        this.executor = Executors.newFixedThreadPool(4, factory);
    }

    // ---- BukkitScheduler ----

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(plugin, task, true, 0, -1);
    }

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
        return schedule(plugin, task, false, 0, -1);
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, true, delay, -1);
    }

    @Override
    public BukkitTask runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
        return schedule(plugin, task, false, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, true, delay, Math.max(period, 1));
    }

    @Override
    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, false, delay, Math.max(period, 1));
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        return runTaskLater(plugin, task, delay).getTaskId();
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimer(plugin, task, delay, period).getTaskId();
    }

    @Override
    public int scheduleAsyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return runTaskTimerAsynchronously(plugin, task, delay, period).getTaskId();
    }

    @Override
    public void cancelTask(int taskId) {
        StandInTask task = pending.remove(taskId);
        if (task != null) {
            task.markCancelled();
        }
    }

    @Override
    public void cancelTasks(Plugin plugin) {
        for (StandInTask task : new ArrayList<>(pending.values())) {
            if (plugin.equals(task.getOwner())) {
                cancelTask(task.getTaskId());
            }
        }
    }

    private BukkitTask schedule(Plugin plugin, Runnable runnable, boolean sync, long delay, long period) {
        if (plugin == null || runnable == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        // A disabled plug-in gets IllegalStateException here; CraftBukkit throws
        // IllegalPluginAccessException in this case.
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        StandInTask task = new StandInTask(ids.incrementAndGet(), plugin, runnable, sync,
                currentTick + Math.max(delay, 1), period);
        if (!sync && delay <= 0 && period < 0) {
            runAsync(task);
        } else {
            pending.put(task.getTaskId(), task);
        }
        return task;
    }

    // ---- ticking ----

    /** The thread that runs the ticks; isPrimaryThread() is true only there. */
    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    /** The tick running now, or the last one run. */
    long getCurrentTick() {
        return currentTick;
    }

    void setMainThread(Thread thread) {
        this.mainThread = thread;
    }

    /** One server tick, on the calling (main) thread: queued main-thread work, then the sync tasks due. */
    public void tick() {
        synchronized (tickLock) {
            runTick();
        }
    }

    private void runTick() {
        mainThread = Thread.currentThread();
        currentTick++;
        Runnable work;
        while ((work = mainQueue.poll()) != null) {
            try {
                work.run();
            } catch (Throwable t) {
                logger.log(Level.WARNING, "Main-thread work generated an exception", t);
            }
        }
        List<StandInTask> due = new ArrayList<>();
        for (StandInTask task : pending.values()) {
            if (task.getNextRun() <= currentTick) {
                due.add(task);
            }
        }
        due.sort(Comparator.comparingLong(StandInTask::getNextRun).thenComparingInt(StandInTask::getTaskId));
        for (StandInTask task : due) {
            if (!pending.containsKey(task.getTaskId())) {
                continue;
            }
            reschedule(task);
            if (task.isSync()) {
                try {
                    task.getRunnable().run();
                } catch (Throwable t) {
                    logger.log(Level.WARNING, task + " generated an exception", t);
                }
            } else {
                runAsync(task);
            }
        }
    }

    /** Runs as many ticks, each followed by waiting for the async work it started. */
    public void advance(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick();
            awaitAsync();
        }
    }

    /**
     * Ticks until no async work is running and no run-once task or main-thread work is waiting,
     * for at most maxTicks ticks.
     */
    private void settle(int maxTicks) {
        awaitAsync();
        for (int i = 0; i < maxTicks && hasWaitingWork(Long.MAX_VALUE); i++) {
            tick();
            awaitAsync();
        }
    }

    public void settle() {
        settle(400);
    }

    /**
     * Console mode, off the main thread: waits until the work started so far has run, async work and
     * main-thread work due at once (by the next tick) included; work due later is left to wait.
     */
    public void awaitStarted() throws InterruptedException {
        while (true) {
            awaitAsync();
            synchronized (tickLock) {
                synchronized (asyncLock) {
                    if (runningAsync == 0 && !hasWaitingWork(currentTick + 1)) {
                        return;
                    }
                }
            }
            Thread.sleep(5);
        }
    }

    /** Whether main-thread work or a run-once task due by that tick waits. */
    private boolean hasWaitingWork(long dueBy) {
        if (!mainQueue.isEmpty()) {
            return true;
        }
        for (StandInTask task : pending.values()) {
            if (!task.isRepeating() && task.getNextRun() <= dueBy) {
                return true;
            }
        }
        return false;
    }

    private void reschedule(StandInTask task) {
        if (task.isRepeating()) {
            task.setNextRun(currentTick + task.getPeriod());
        } else {
            pending.remove(task.getTaskId());
        }
    }

    private void runAsync(StandInTask task) {
        execute(() -> {
            if (task.isCancelled()) {
                return;
            }
            try {
                task.getRunnable().run();
            } catch (Throwable t) {
                logger.log(Level.WARNING, task + " generated an exception", t);
            }
        });
    }

    /** Runs work on the async pool, counted by {@link #awaitAsync()}. */
    void execute(Runnable work) {
        synchronized (asyncLock) {
            runningAsync++;
        }
        executor.execute(() -> {
            try {
                work.run();
            } finally {
                synchronized (asyncLock) {
                    runningAsync--;
                    asyncLock.notifyAll();
                }
            }
        });
    }

    /** Waits (up to 30 s) until no async work is running. */
    private void awaitAsync() {
        long end = System.currentTimeMillis() + ASYNC_WAIT_MILLIS;
        synchronized (asyncLock) {
            while (runningAsync > 0) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    logger.warning("Async tasks still running after " + ASYNC_WAIT_MILLIS + " ms");
                    return;
                }
                try {
                    asyncLock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Queues work for the start of the next tick. */
    void queueOnMain(Runnable work) {
        mainQueue.add(work);
    }

    void shutdown() {
        for (Integer id : new ArrayList<>(pending.keySet())) {
            cancelTask(id);
        }
        executor.shutdown();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
