package info.beldaza.beastfactions.factions.gui.action;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

/**
 * Class defining an action that is being done in Factions GUI
 */
public interface IAction {

    /**
     * Function called when the player's triggered an action. This is where the code
     * is processed for the players.
     *
     * @param instigator Player that triggered the action
     */
    void doAction(IFPlayer instigator);

    /**
     * Each action fixes this value once through its constructor, so a given action instance always
     * reports the same answer.
     */
    boolean isDynamic();
}
