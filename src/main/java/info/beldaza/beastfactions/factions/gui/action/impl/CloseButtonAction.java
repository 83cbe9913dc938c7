/*
 * GUI action whose click closes the clicking player's open GUI through closeGUI on that player; it
 * keeps no state of its own.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.action.Action;

/**
 * Action used when closing the GUI.
 */
public class CloseButtonAction extends Action {

    public CloseButtonAction() {
        super(true);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        instigator.closeGUI();
    }
}
