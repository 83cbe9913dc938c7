/*
 * Home button that, on click, fires MainPermissionsGuiOpenEvent with the clicking player and the
 * faction stored through HomeButtonAction, so listeners can return the player to the main
 * permissions GUI.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.event.MainPermissionsGuiOpenEvent;

import org.bukkit.Bukkit;

/**
 * Action used when clicking on the home button
 */
public class GoToMainPermissionsHomeAction extends HomeButtonAction {

    public GoToMainPermissionsHomeAction(IFaction faction) {
        super(faction);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        Bukkit.getPluginManager().callEvent(new MainPermissionsGuiOpenEvent(instigator, faction));
    }
}
