package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A GUI of one faction, of one GUIType, built for one target.
 */
public interface IFactionsGUI extends IGUI {

    /**
     * The faction the GUI was built for; GUIRemoveEvent reports it.
     */
    IFaction getFaction();
    /**
     * Each subclass passes its own constant, except RelationsPermissionsListGUI, which takes the
     * type from its caller.
     */
    GUIType getGuiType();
    /**
     * The player, role or relation the GUI was built for; null for GUIs without a target.
     */
    Object getTarget();
    /**
     * False when the GUI may be dropped from the cache once nobody looks at it.
     */
    boolean mustBeStoredInCache();
    /**
     * True when the inventory is one of this GUI's pages.
     */
    boolean isPage(Inventory inventory);
    /**
     * Puts every page's buttons in its inventory.
     */
    void loadGUI();
    /**
     * Fills the empty slots of every page.
     */
    void fillWithSpacers(ItemStack spacer);

}
