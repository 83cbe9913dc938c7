package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.action.Action;

/**
 * Action executed when the player clicks on a top slot.
 */
public class TopSlotClickAction extends Action {

    /**
     * Top slots react to clicks with nothing, but still carry the flag.
     */
    public TopSlotClickAction() {
        super(true);
    }

    /**
     * Intentionally empty, so clicking a top slot changes no state.
     */
    @Override
    public void doAction(IFPlayer instigator) {
        // Nothing to do.
    }
}
