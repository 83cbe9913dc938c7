package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The permission toggles of one relation in a faction; the relation is its target.
 */
public class RelationsManageGUI extends FactionsGUI {

    public RelationsManageGUI(List<IPage> pages, IFaction faction, IRelation target) {
        // The relation is the target, so each relation has a GUI of its own. False lets the cache
        // drop it once it is unwatched.
        super(pages, faction, GUIType.RELATIONS_PERMISSIONS_MANAGE_GUI, false, target);
    }
}
