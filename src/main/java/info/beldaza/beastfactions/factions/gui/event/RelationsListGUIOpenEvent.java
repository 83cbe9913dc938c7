/*
 * Fixes the type of the relations list so callers only give the page and faction.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens the relations list of the permissions GUI.
 */
public class RelationsListGUIOpenEvent extends PermissionsGUIOpenEvent {

    public RelationsListGUIOpenEvent(IFPlayer fPlayer, int targetPage, IFaction faction) {
        // Target is null, as RelationsPermissionsListGUI is always built without one; targetPage
        // counts from 0.
        super(fPlayer, GUIType.RELATIONS_PERMISSIONS_PAGE, targetPage, faction, null);
    }
}
