package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The paged list of a faction's custom roles; it has no target.
 */
public class RolesPermissionsGUI extends FactionsGUI {

    public RolesPermissionsGUI(List<IPage> pages, IFaction faction) {
        // ROLES_PERMISSIONS_PAGE with no target. False lets the cache drop it once nobody watches
        // it.
        super(pages, faction, GUIType.ROLES_PERMISSIONS_PAGE, false, null);
    }
}
