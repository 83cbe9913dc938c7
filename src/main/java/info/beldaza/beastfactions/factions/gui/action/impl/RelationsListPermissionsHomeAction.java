/*
 * Home button for the relations list. A click fires RelationsListGUIOpenEvent with the clicker,
 * page 0 and the stored faction, so the list always reopens from its first page.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.event.RelationsListGUIOpenEvent;

import org.bukkit.Bukkit;

/**
 * Action used when clicking on the home button
 */
public class RelationsListPermissionsHomeAction extends HomeButtonAction {

    public RelationsListPermissionsHomeAction(IFaction faction) {
        super(faction);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        Bukkit.getPluginManager().callEvent(new RelationsListGUIOpenEvent(instigator, 0, faction));
    }
}
