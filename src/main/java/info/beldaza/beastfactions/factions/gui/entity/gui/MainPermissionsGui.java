package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The main permissions menu of a faction; it has no target.
 */
public class MainPermissionsGui extends FactionsGUI {

    public MainPermissionsGui(List<IPage> pages, IFaction faction) {
        // MAIN_PERMISSIONS_PAGE with no target. False lets the cache drop it once nobody watches
        // it.
        super(pages, faction, GUIType.MAIN_PERMISSIONS_PAGE, false, null);
    }
}
