/*
 * Keeps running tasks per owner string in two maps, one for power tasks and one for warm-ups, and
 * starts the top check and chunk display timers once when built. Power tasks are registered, then
 * started or cancelled separately, and those lookups do nothing when the owner has none. Warm-ups
 * are started as they are added. Cancelling leaves the map entry in place, so callers remove it
 * separately.
 */
package info.beldaza.beastfactions.factions.task.manager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.task.ISimpleFactionsTask;
import info.beldaza.beastfactions.factions.task.IWarmUpTask;
import info.beldaza.beastfactions.factions.task.SeeChunkTask;
import info.beldaza.beastfactions.factions.task.TopProgressSaveCheckTask;

import java.util.HashMap;

@Singleton
public class TaskManager implements ITaskManager {

    private HashMap<String, ISimpleFactionsTask> powerTasks;
    private HashMap<String, IWarmUpTask> warmUpTasks;


    @Inject
    public TaskManager(BeastFactions plugin){
        this.powerTasks = new HashMap<>();
        this.warmUpTasks = new HashMap<>();
        // Starts the repeating top check and chunk limits display as soon as the manager is built.
        new TopProgressSaveCheckTask(plugin);
        new SeeChunkTask(plugin);

    }

    @Override
    public ISimpleFactionsTask getPowerTask(String owner){
        return powerTasks.get(owner);
    }

    @Override
    public void removePowerTask(String owner){
        powerTasks.remove(owner);
    }

    @Override
    public void cancelPowerTask(String owner){
        if (getPowerTask(owner) != null){
            getPowerTask(owner).cancelTask();
        }
    }

    @Override
    public void startPowerTask(String owner){
        if (getPowerTask(owner) != null){
            getPowerTask(owner).startTask();
        }
    }

    @Override
    public void addPowerTask(String owner, ISimpleFactionsTask task){
        powerTasks.put(owner, task);
    }

    @Override
    public boolean powerTaskExists(String owner){
        return powerTasks.containsKey(owner);
    }

    @Override
    public IWarmUpTask getWarmUpTask(String owner){
        return warmUpTasks.get(owner);
    }

    @Override
    public void cancelWarmUpTask(String owner){
        // The owner must have a registered warm-up, since the lookup result is used directly.
        warmUpTasks.get(owner).cancelTask();
    }

    @Override
    public void removeWarmUpTask(String owner){
        warmUpTasks.remove(owner);
    }

    @Override
    public void addAndStartWarmUpTask(String owner, IWarmUpTask warmUpTask){
        // The task starts before it is stored, and an existing entry for the same owner is
        // replaced without being cancelled.
        warmUpTask.startTask();
        warmUpTasks.put(owner, warmUpTask);
    }

    @Override
    public boolean warmUpTaskExists(String owner){
        return warmUpTasks.containsKey(owner);
    }
}
