package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;
import info.beldaza.beastfactions.factions.gui.event.RelationsListGUIOpenEvent;

import org.bukkit.Bukkit;

/**
 * This class is being used as the action fired when the player opens the
 * relations list in management
 */
public class RelationsGUIOpenAction extends FactionsAction {

    /**
     * The faction whose relations are listed.
     */
    public RelationsGUIOpenAction(IFaction faction) {
        super(faction, true);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // The relations list always opens at page zero.
        Bukkit.getPluginManager().callEvent(new RelationsListGUIOpenEvent(instigator, 0, faction));
    }
}
