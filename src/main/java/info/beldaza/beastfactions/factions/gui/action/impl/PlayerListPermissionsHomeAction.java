/*
 * Home button for the players list. A click fires PlayersPermissionsGUIOpenEvent with the clicker,
 * page 0 and the stored faction, so the list always reopens from its first page.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.event.PlayersPermissionsGUIOpenEvent;

import org.bukkit.Bukkit;

/**
 * Action used when clicking on the home button
 */
public class PlayerListPermissionsHomeAction extends HomeButtonAction {

    public PlayerListPermissionsHomeAction(IFaction faction) {
        super(faction);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        Bukkit.getPluginManager().callEvent(new PlayersPermissionsGUIOpenEvent(instigator, 0, faction));
    }
}
