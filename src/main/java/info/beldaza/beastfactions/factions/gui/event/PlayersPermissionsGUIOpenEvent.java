/*
 * Fixes the GUI type of the members list so callers only give the page and faction.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens the players list of the permissions GUI.
 */
public class PlayersPermissionsGUIOpenEvent extends PermissionsGUIOpenEvent {

    public PlayersPermissionsGUIOpenEvent(IFPlayer fPlayer, int targetPage, IFaction faction) {
        // Target is null to match PlayersPermissionsGUI, which has none; targetPage counts from 0.
        super(fPlayer, GUIType.PLAYERS_LIST_PAGE, targetPage, faction, null);
    }
}
