/*
 * Caches built faction GUIs by faction id, then by GUIType, keeping a list per type so GUIs for
 * different targets can sit side by side. getGuiOfType serves from the cache and on a miss builds
 * through the factory and stores the result; reloadGUI closes the open GUI for online watchers,
 * builds a fresh one and swaps it in. Inventory lookups scan the faction's cached GUIs and ask
 * each whether the inventory is one of its pages. getAll and getAllOfFaction return the live maps,
 * so changes callers make to them reach the cache.
 */
package info.beldaza.beastfactions.factions.gui.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gnu.trove.map.TLongObjectMap;
import gnu.trove.map.hash.TLongObjectHashMap;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.factory.IFactionsGUIFactory;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.Inventory;

@Singleton
public class FactionsGUIService implements IFactionsGUIService {

    /**
     * removeGUI drops a type key once its list is empty, but a faction's entry is never removed
     * once created.
     */
    private final TLongObjectMap<HashMap<GUIType, List<IFactionsGUI>>> cache;
    private final IFactionsGUIFactory factionsGUIFactory;

    @Inject
    public FactionsGUIService(IFactionsGUIFactory factionsGUIFactory) {
        this.factionsGUIFactory = factionsGUIFactory;
        this.cache = new TLongObjectHashMap<>();
    }

    @Override
    public TLongObjectMap<HashMap<GUIType, List<IFactionsGUI>>> getAll() {
        return cache;
    }

    @Override
    public IFactionsGUI getGuiOfType(IFaction faction, GUIType type, Object target) {
        IFactionsGUI gui = null;
        if (!exists(faction, type, target)) {
            gui = factionsGUIFactory.build(type, faction, target);
            putInCache(faction, type, gui);
        }else{
            if(target == null){
                gui = cache.get(faction.getId()).get(type).get(0);
            }else {
                for(IFactionsGUI candidate : cache.get(faction.getId()).get(type))
                    if(candidate.getTarget().equals(target))
                        gui = candidate;
            }
        }
        return gui;
    }

    /**
     * Creates the faction map and type list on first use and appends, never replaces, so a stale
     * GUI must be removed separately, as reloadGUI does.
     */
    private void putInCache(IFaction faction, GUIType type, IFactionsGUI gui){
        if (!cache.containsKey(faction.getId()))
            cache.put(faction.getId(), new HashMap<>());
        if (!cache.get(faction.getId()).containsKey(type))
            cache.get(faction.getId()).put(type, new ArrayList<>());
        cache.get(faction.getId()).get(type).add(gui);
    }

    /**
     * A null target only asks whether the type key exists; a non-null one needs a cached GUI whose
     * non-null target equals it.
     */
    private boolean exists(IFaction faction, GUIType type, Object target){
        if(target == null){
            return cache.containsKey(faction.getId()) && cache.get(faction.getId()).containsKey(type);
        }else{
            if(!cache.containsKey(faction.getId())) return false;
            if(!cache.get(faction.getId()).containsKey(type)) return false;

            for(IFactionsGUI gui : cache.get(faction.getId()).get(type))
                if(gui.getTarget() != null && gui.getTarget().equals(target))
                    return true;

            return false;
        }
    }

    @Override
    public GUIType getType(IFaction faction, Inventory inventory) {
        // The Trove map returns null for a missing id, so this guard keeps the loop below from
        // iterating a null map.
        if(!cache.containsKey(faction.getId()))
            return null;
        HashMap<GUIType, List<IFactionsGUI>> guis = getAllOfFaction(faction);
        for(Map.Entry<GUIType, List<IFactionsGUI>> entry : guis.entrySet()){
            List<IFactionsGUI> guisEntry = entry.getValue();
            GUIType type = entry.getKey();
            for(IFactionsGUI gui : guisEntry)
                if (gui.isPage(inventory))
                    return type;
        }
        return null;
    }

    @Override
    public HashMap<GUIType, List<IFactionsGUI>> getAllOfFaction(IFaction faction) {
        return cache.get(faction.getId());
    }

    /**
     * The rebuilt GUI takes the old one's place in the cache.
     */
    @Override
    public void reloadGUI(GUIType guiType, IFaction faction, Object target) {
        // Does nothing when no matching GUI is cached, so a reload never creates a GUI that was
        // not there.
        if (!isLoaded(guiType, faction, target))
            return;
        IFactionsGUI gui = getGuiOfType(faction, guiType, target);
        for (IFPlayer watcher : gui.getWatchers())
            if (watcher.isOnline())
                watcher.closeGUI();
        // The new GUI is built before the old one leaves the cache; if several GUIs match, only
        // the one getGuiOfType picks is replaced.
        IFactionsGUI newGUI = factionsGUIFactory.build(guiType, faction, target);
        removeGUI(faction, gui);
        putInCache(faction, guiType, newGUI);
    }

    @Override
    public boolean isLoaded(GUIType guiType, IFaction faction, Object target) {
        return exists(faction, guiType, target);
    }

    @Override
    public IFactionsGUI getGuiFromInventory(IFaction faction, Inventory inventory) {
        GUIType type = getType(faction, inventory);
        if (type == null)
            return null;
        for (IFactionsGUI gui : cache.get(faction.getId()).get(type))
            if (gui.isPage(inventory))
                return gui;
        return null;
    }

    @Override
    public void realTimeUpdateButton(IButton button, IFactionsGUI gui, Object target, IPage page, GUIType type, IFaction faction) {
        factionsGUIFactory.realTimeUpdateButton(type, faction, button, gui, page, target);
    }

    @Override
    public void removeGUI(IFaction faction, IFactionsGUI gui) {
        // Type and target come from the GUI itself; with a null target the exists check passes on
        // the type key alone and the list removal then relies on equals.
        GUIType type = gui.getGuiType();
        if (!exists(faction, type, gui.getTarget()))
            return;
        cache.get(faction.getId()).get(type).remove(gui);
        if (cache.get(faction.getId()).get(type).isEmpty())
            cache.get(faction.getId()).remove(type);
    }
}
