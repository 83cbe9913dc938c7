package info.beldaza.beastfactions.factions.gui.controller;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.event.GUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.event.PermissionsGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.service.IFactionsGUIService;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.Bukkit;

/**
 * Base of the GUI controllers: shows a page of a cached (or freshly built) GUI to a player. Each
 * controller registers itself as a listener when it is created.
 */
public abstract class FactionsGUIController implements IFactionsGUIController {

    private final BeastFactions plugin;
    private final IFactionsGUIService guiService;

    protected FactionsGUIController(BeastFactions plugin, IFactionsGUIService guiService) {
        this.plugin = plugin;
        this.guiService = guiService;
        // Registered in the constructor, so each instance becomes a listener as soon as it exists.
        register();
    }

    @Override
    public void register() {
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * A page that does not exist (previous on the first page, next on the last, or a GUI built
     * from an empty list) opens nothing.
     */
    @Override
    public void openGUI(IFPlayer fPlayer, IFaction viewedFaction, GUIType type, int page, Object target) {
        // viewedFaction picks whose GUI is shown. It may differ from the player's own faction, as
        // in the permissions GUIs.
        IFactionsGUI gui = guiService.getGuiOfType(viewedFaction, type, target);
        // With 3 pages only 0 to 2 open. Page -1 or 3 returns without touching the open inventory.
        if (gui == null || page < 0 || page >= gui.getPages().size())
            return;
        fPlayer.getPlayer().openInventory(gui.getPages().get(page).getInventory());
        // Added after opening, because opening closes the page shown before, and closing a page
        // drops the player from the watchers of its GUI.
        gui.addWatcher(fPlayer);
    }

    /**
     * The faction is the event's for the permissions GUIs, the player's own for the others. A null
     * target takes the one of the GUI of the same type the player is looking at, so the page
     * buttons, which carry no target, stay in the GUI they belong to. Events fired by the async
     * commands are handled on the next tick, as inventories are only opened on the main thread.
     */
    @Override
    public void callOpenGUI(GUIOpenEvent e, Object target) {
        if (!Bukkit.isPrimaryThread()) {
            // Reruns on the main thread at the next tick with the same event and target. The
            // player's open inventory is read then, not when the event fired.
            Bukkit.getScheduler().runTask(plugin, () -> callOpenGUI(e, target));
            return;
        }
        IFPlayer fPlayer = e.getfPlayer();
        // A permissions GUI may show another faction, so its faction comes from the event.
        IFaction faction = e instanceof PermissionsGUIOpenEvent ? ((PermissionsGUIOpenEvent) e).getFaction()
                : fPlayer.getFaction();
        Object guiTarget = target;
        if (guiTarget == null) {
            // Only the top inventory is looked up: the GUI page, not the player's own inventory.
            IFactionsGUI viewed = guiService.getGuiFromInventory(faction,
                    fPlayer.getPlayer().getOpenInventory().getTopInventory());
            // The type check keeps a target from a GUI of another type from being reused.
            if (viewed != null && viewed.getGuiType() == e.getType())
                guiTarget = viewed.getTarget();
        }
        openGUI(fPlayer, faction, e.getType(), e.getTargetPage(), guiTarget);
    }
}
