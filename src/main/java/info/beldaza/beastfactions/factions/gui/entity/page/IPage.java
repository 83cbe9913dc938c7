package info.beldaza.beastfactions.factions.gui.entity.page;

import info.beldaza.beastfactions.factions.gui.entity.button.IButton;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * One inventory of a GUI and the buttons in it, grouped by their action.
 */
public interface IPage {

    /**
     * FactionsGUI finds a page by the identity of this inventory.
     */
    Inventory getInventory();
    /**
     * The button at the inventory slot, or null.
     */
    IButton getButton(int slot);
    /**
     * Puts the button's item at its index, replacing what was there.
     */
    void loadButton(IButton button);
    /**
     * Order is not fixed. When two buttons share a slot, whichever is loaded last stays.
     */
    void loadButtons();
    /**
     * Only empty slots get the spacer.
     */
    void fillWithSpacers(ItemStack spacer);

}
