package info.beldaza.beastfactions.factions.gui.factory;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Builds faction GUIs by type. T is the extra target passed through to the builder, and real-time
 * updates change one button on a page that is already open.
 */
public interface IFactionsGUIFactory<T> {

    /**
     * Build a GUI for the specified type and faction
     * @param type Type of GUI
     * @param faction Target faction of the GUI
     * @return the GUI crafted from the config
     */
    IFactionsGUI build(GUIType type, IFaction faction, T target);

    /**
     * Update in real time  a button. Used with buttons that change with events. For the moment this buttons are:
     * permissions page.
     * @param type Type of GUI
     * @param faction Target faction of the GUI
     * @param button button to update
     * @param gui gui to update
     * @param page page to update
     */
    void realTimeUpdateButton(GUIType type, IFaction faction, IButton button, IFactionsGUI gui, IPage page, T target);
}
