/*
 * Fixes the GUI type and cache flag for one role's permission toggles and leaves the rest to
 * FactionsGUI, which keeps the pages, watchers and target.
 */
package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The permission toggles of one role, its target.
 */
public class RolesPermissionsManageGUI extends FactionsGUI {

    public RolesPermissionsManageGUI(List<IPage> pages, IFaction faction, IFactionRole target) {
        // The false flag lets the GUI be dropped from the cache once nobody looks at it; getTarget
        // returns the role typed as Object.
        super(pages, faction, GUIType.ROLE_PERMISSIONS_MANAGE_GUI, false, target);
    }
}
