/*
 * Narrows the open event's target to a role; type, page and faction pass unchanged to
 * PermissionsGUIOpenEvent, and handlers listen on GUIOpenEvent's shared handler list.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens the permissions GUI of one role, target.
 */
public class FactionRoleManageGUIOpenEvent extends PermissionsGUIOpenEvent {

    public FactionRoleManageGUIOpenEvent(IFPlayer fPlayer, GUIType type, int targetPage, IFaction faction, IFactionRole target) {
        // The caller chooses the GUI type, which is not tied to the role target.
        super(fPlayer, type, targetPage, faction, target);
    }
}
