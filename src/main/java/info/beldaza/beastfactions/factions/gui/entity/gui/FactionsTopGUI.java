package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The paged factions top, built for the viewer's faction; it has no target.
 */
public class FactionsTopGUI extends FactionsGUI {

    public FactionsTopGUI(List<IPage> pages, IFaction faction) {
        // TOP_GUI with no target. False lets the cache drop it once nobody watches it.
        super(pages, faction, GUIType.TOP_GUI, false, null);
    }
}
