/*
 * Home button for the roles list. A click fires RolesPermissionsGUIOpenEvent with the clicker,
 * page 0 and the faction stored through HomeButtonAction, reopening the list from its first page.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.event.RolesPermissionsGUIOpenEvent;

import org.bukkit.Bukkit;

/**
 * Action used when clicking on the home button
 */
public class RolesListPermissionsHomeAction extends HomeButtonAction {

    public RolesListPermissionsHomeAction(IFaction faction) {
        super(faction);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        Bukkit.getPluginManager().callEvent(new RolesPermissionsGUIOpenEvent(instigator, 0, faction));
    }
}
