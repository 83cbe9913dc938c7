/*
 * Fixes the GUI type and cache flag for one member's permission toggles and leaves the rest to
 * FactionsGUI, which keeps the pages, watchers and target.
 */
package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The permission toggles of one member, its target.
 */
public class PlayerPermissionsManageGUI extends FactionsGUI {

    public PlayerPermissionsManageGUI(List<IPage> pages, IFaction faction, IFPlayer target) {
        // The false flag lets the GUI be dropped from the cache once nobody looks at it; getTarget
        // hands the player back typed as Object.
        super(pages, faction, GUIType.PLAYER_PERMISSIONS_MANAGE_GUI, false, target);
    }
}
