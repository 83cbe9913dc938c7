package info.beldaza.beastfactions.factions.task;

/**
 * Warm-up task that can also report when it is interrupted.
 */
public interface IWarmUpTask extends Runnable, ISimpleFactionsTask {
    /**
     * Call the cancel event
     */
    void callCancelEvent();
}
