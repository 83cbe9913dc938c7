/*
 * Concrete page type for the faction GUI builders: it adds no behaviour and hands its inventory,
 * page index and action-keyed button map to Page.
 */
package info.beldaza.beastfactions.factions.gui.entity.page;

import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;

import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.Inventory;

public class FactionsGUIPage extends Page {
    // ++++++++++++++++++++{CONSTRUCTOR}++++++++++++++++++++++++

    public FactionsGUIPage(Inventory inv, int pageIndex, HashMap<ButtonAction, List<IButton>> buttons) {
        super(inv, pageIndex, buttons);
    }
}
