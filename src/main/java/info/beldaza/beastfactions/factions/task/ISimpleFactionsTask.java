package info.beldaza.beastfactions.factions.task;

/**
 * Life cycle of a scheduled faction task.
 */
public interface ISimpleFactionsTask {

    /**
     * Start the task
     */

    void startTask();

    /**
     * Cancel the task when you dont need anymore
     */

    void cancelTask();

    /**
     * Call the event of this task
     */

    void callEvent();

}
