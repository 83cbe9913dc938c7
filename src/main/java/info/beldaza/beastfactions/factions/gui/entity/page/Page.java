package info.beldaza.beastfactions.factions.gui.entity.page;

import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;

import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * One inventory of a GUI with its buttons, grouped by action; each button's index is its slot.
 * The page's place in the GUI is its position in the GUI's page list, so pageIndex is not kept.
 */
public abstract class Page implements IPage {

    private final Inventory inventory;
    private final HashMap<ButtonAction, List<IButton>> buttons;

    /**
     * The buttons map is stored as given, so later changes to it show up in this page.
     */
    public Page(Inventory inv, int pageIndex, HashMap<ButtonAction, List<IButton>> buttons) {
        this.inventory = inv;
        this.buttons = buttons;
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public IButton getButton(int slot) {
        // The first match wins. HashMap order is not defined, so if two buttons share a slot,
        // either may be returned.
        for (List<IButton> group : buttons.values())
            for (IButton button : group)
                if (button.getIndex() == slot)
                    return button;
        return null;
    }

    @Override
    public void loadButton(IButton button) {
        // The index is used as the slot, so it must be below the inventory's size.
        inventory.setItem(button.getIndex(), button.getItem());
    }

    @Override
    public void loadButtons() {
        for (List<IButton> group : buttons.values())
            for (IButton button : group)
                loadButton(button);
    }

    @Override
    public void fillWithSpacers(ItemStack spacer) {
        // getItem is null only for empty slots, so any item, buttons included, stays. For example,
        // a 27-slot page with 5 buttons gets 22 spacers.
        for (int slot = 0; slot < inventory.getSize(); slot++)
            if (inventory.getItem(slot) == null)
                inventory.setItem(slot, spacer);
    }
}
