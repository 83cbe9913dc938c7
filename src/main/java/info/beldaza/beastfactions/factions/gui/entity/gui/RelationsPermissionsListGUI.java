package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.List;

/**
 * The paged list of relations whose permissions a faction can manage; it has no target.
 */
public class RelationsPermissionsListGUI extends FactionsGUI {

    public RelationsPermissionsListGUI(List<IPage> pages, IFaction faction, GUIType guiType, boolean mustBeStoredInCache) {
        // Unlike the other GUIs, the type and the caching flag come from the caller; only the
        // target is fixed at null.
        super(pages, faction, guiType, mustBeStoredInCache, null);
    }
}
