/*
 * Opens the main permissions menu, which has a fixed type, no page choice and no target.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens the main permissions GUI at its first page.
 */
public class MainPermissionsGuiOpenEvent extends PermissionsGUIOpenEvent {

    public MainPermissionsGuiOpenEvent(IFPlayer fPlayer, IFaction faction) {
        // Page 0 is the first page, and the target is null because MainPermissionsGui is built
        // without one.
        super(fPlayer, GUIType.MAIN_PERMISSIONS_PAGE, 0, faction, null);
    }
}
