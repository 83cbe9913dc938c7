package info.beldaza.beastfactions.factions.gui.factory.builder;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;

import org.bukkit.inventory.ItemStack;

/**
 * Builder for one GUI type. T is the extra target the GUI is built for. It may be null, and paged
 * titles fill their placeholders from it.
 */
public interface IFactionsGUIBuilder<T> extends IGUIBuilder {
    /**
     * Build the gui
     *
     * @param faction  Faction
     * @return IGUI with pages loaded
     */
    IFactionsGUI build(IFaction faction, T target);

    /**
     * Get the spacer item
     * @return Spacer item
     */
    ItemStack getSpacerItem();

    /**
     * Used to update buttons in real time. EG: Players GUI Permissions
     * @param faction faction
     * @param button button to update
     * @param page target page
     * @param gui gui to update
     */
    void realTimeUpdateButton(IFaction faction, T target, IButton button, IPage page, IFactionsGUI gui);
}
