package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The paged list of a faction's warps; it has no target.
 */
public class WarpsGUI extends FactionsGUI {

    public WarpsGUI(List<IPage> pages, IFaction faction) {
        // WARPS_GUI with no target. False lets the cache drop it once nobody watches it.
        super(pages, faction, GUIType.WARPS_GUI, false, null);
    }
}
