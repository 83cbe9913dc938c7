/*
 * Narrows the open event's target to a player; type, page and faction pass unchanged to
 * PermissionsGUIOpenEvent, and handlers listen on GUIOpenEvent's shared handler list.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens the permissions GUI of one player, target.
 */
public class FactionPlayerManageGUIOpenEvent extends PermissionsGUIOpenEvent {

    public FactionPlayerManageGUIOpenEvent(IFPlayer fPlayer, GUIType type, int targetPage, IFaction faction, IFPlayer target) {
        // Unlike the fixed-type open events, the caller chooses the GUI type here.
        super(fPlayer, type, targetPage, faction, target);
    }
}
