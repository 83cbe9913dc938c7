/*
 * Declares a registry keyed by owner name that holds a power task and a warm-up task per owner.
 * Power tasks have separate add, start, cancel and remove steps, while warm-ups are added and
 * started in one call.
 */
package info.beldaza.beastfactions.factions.task.manager;

import info.beldaza.beastfactions.factions.task.ISimpleFactionsTask;
import info.beldaza.beastfactions.factions.task.IWarmUpTask;

/**
 * Keeps one power task and one warm-up task per owner name.
 */
public interface ITaskManager {

    ISimpleFactionsTask getPowerTask(String owner);
    void addPowerTask(String owner, ISimpleFactionsTask task);
    void startPowerTask(String owner);
    void cancelPowerTask(String owner);
    void removePowerTask(String owner);
    boolean powerTaskExists(String owner);

    IWarmUpTask getWarmUpTask(String owner);
    void addAndStartWarmUpTask(String owner, IWarmUpTask warmUpTask);
    void cancelWarmUpTask(String owner);
    void removeWarmUpTask(String owner);
    boolean warmUpTaskExists(String owner);

}
