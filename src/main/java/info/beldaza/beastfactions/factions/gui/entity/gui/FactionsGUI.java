package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Shared state of the faction GUIs: the pages, the faction, the type, the target (null for GUIs
 * without one) and the players looking at a page.
 */
public abstract class FactionsGUI implements IFactionsGUI {

    private final List<IPage> pages;
    private final IFaction faction;
    private final GUIType guiType;
    private final boolean mustBeStoredInCache;
    /**
     * Null for the GUIs that show no single player, role or relation.
     */
    private final Object target;
    /**
     * addWatcher keeps each player in here only once.
     */
    private final List<IFPlayer> watchers = new ArrayList<>();

    protected FactionsGUI(List<IPage> pages, IFaction faction, GUIType guiType, boolean mustBeStoredInCache, Object target) {
        this.pages = pages;
        this.faction = faction;
        this.guiType = guiType;
        this.mustBeStoredInCache = mustBeStoredInCache;
        this.target = target;
    }

    @Override
    public List<IPage> getPages() {
        return pages;
    }

    /**
     * Pages are matched by the identity of their inventory.
     */
    @Override
    public IPage getPage(Inventory inventory) {
        // Compared with ==, not equals, so no two pages may share an inventory object. Null when
        // no page matches.
        for (IPage page : pages)
            if (page.getInventory() == inventory)
                return page;
        return null;
    }

    @Override
    public boolean isPage(Inventory inventory) {
        return getPage(inventory) != null;
    }

    @Override
    public List<IFPlayer> getWatchers() {
        // A copy, so a caller may close watchers' GUIs (which removes them) while looping over it.
        return new ArrayList<>(watchers);
    }

    @Override
    public void addWatcher(IFPlayer fPlayer) {
        // The contains check keeps each player in once, so the single removal in removeWatcher
        // drops them fully.
        if (!watchers.contains(fPlayer))
            watchers.add(fPlayer);
    }

    @Override
    public void removeWatcher(IFPlayer fPlayer) {
        // Removing a player who is not watching changes nothing.
        watchers.remove(fPlayer);
    }

    @Override
    public IFaction getFaction() {
        return faction;
    }

    @Override
    public GUIType getGuiType() {
        return guiType;
    }

    @Override
    public Object getTarget() {
        return target;
    }

    @Override
    public boolean mustBeStoredInCache() {
        return mustBeStoredInCache;
    }

    @Override
    public void loadGUI() {
        for (IPage page : pages)
            page.loadButtons();
    }

    @Override
    public void fillWithSpacers(ItemStack spacer) {
        // Page fills only empty slots, so calling this after loadGUI keeps the buttons. Called
        // before it, loadButton still overwrites the spacers.
        for (IPage page : pages)
            page.fillWithSpacers(spacer);
    }
}
