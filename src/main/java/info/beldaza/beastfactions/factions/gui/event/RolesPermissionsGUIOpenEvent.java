package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens the roles list of the permissions GUI; without a page it opens the first one.
 */
public class RolesPermissionsGUIOpenEvent extends PermissionsGUIOpenEvent {

    public RolesPermissionsGUIOpenEvent(IFPlayer fPlayer, int targetPage, IFaction faction) {
        super(fPlayer, GUIType.ROLES_PERMISSIONS_PAGE, targetPage, faction, null);
    }

    public RolesPermissionsGUIOpenEvent(IFPlayer fPlayer, IFaction faction) {
        // Page 0 is the first page, as a GUI's pages are counted from 0.
        this(fPlayer, 0, faction);
    }
}
