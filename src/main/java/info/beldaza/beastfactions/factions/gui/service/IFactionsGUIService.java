package info.beldaza.beastfactions.factions.gui.service;

import gnu.trove.map.TLongObjectMap;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.Inventory;

/**
 * Builds faction GUIs on demand and keeps them per faction id and GUI type.
 */
public interface IFactionsGUIService {

    /**
     * Keyed by faction id. Each type maps to a list, since GUIs of one type can differ by their
     * target.
     */
    TLongObjectMap<HashMap<GUIType, List<IFactionsGUI>>> getAll();
    /**
     * Only the GUIs of the given faction, grouped by type.
     */
    HashMap<GUIType, List<IFactionsGUI>> getAllOfFaction(IFaction faction);
    /**
     * Builds and caches the GUI when none is cached; target is what the GUI shows (player, role, relation) or null.
     */
    IFactionsGUI getGuiOfType(IFaction faction, GUIType type, Object target);
    GUIType getType(IFaction faction, Inventory inventory);
    IFactionsGUI getGuiFromInventory(IFaction faction, Inventory inventory);
    boolean isLoaded(GUIType guiType, IFaction faction, Object target);
    void reloadGUI(GUIType guiType, IFaction faction, Object target);
    void realTimeUpdateButton(IButton button, IFactionsGUI gui, Object target, IPage page, GUIType type, IFaction faction);
    void removeGUI(IFaction faction, IFactionsGUI gui);

}
