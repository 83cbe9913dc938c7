package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.event.FactionsGUIClickedEvent;
import info.beldaza.beastfactions.factions.gui.service.IFactionsGUIService;
import info.beldaza.beastfactions.factions.service.IFPlayerService;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

/**
 * Turns clicks in a faction GUI into FactionsGUIClickedEvent and forgets the players who close one.
 * A GUI is looked up among those cached for the player's faction. It registers itself with Bukkit
 * when constructed.
 */
@Singleton
public class FactionsGUIListener implements Listener {

    private final IFPlayerService playerService;
    private final IFactionsGUIService guiService;

    @Inject
    public FactionsGUIListener(IFPlayerService playerService, IFactionsGUIService guiService, BeastFactions plugin) {
        this.playerService = playerService;
        this.guiService = guiService;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Every click while a GUI page is open is cancelled, in the player's own inventory too, so no
     * item moves in or out; only a click on a button of the page fires the GUI event.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // getWhoClicked gives a HumanEntity; the cast takes it to be a Player.
        IFPlayer fPlayer = playerService.getFromPlayer((Player) e.getWhoClicked());
        Inventory top = e.getView().getTopInventory();
        // Only GUIs cached for the clicker's own faction are searched, by the top inventory. Null
        // means this view is no faction GUI, so the click is left untouched.
        IFactionsGUI gui = guiService.getGuiFromInventory(fPlayer.getFaction(), top);
        if (gui == null)
            return;
        // Cancelled before the button lookup, so clicks on empty slots or in the player's own
        // inventory are cancelled too.
        e.setCancelled(true);
        IPage page = gui.getPage(top);
        // Raw slots number the top inventory from 0, and the player's inventory after it. With a
        // 27-slot page, raw slot 27 is the first slot of the player's inventory.
        IButton button = page.getButton(e.getRawSlot());
        if (button != null)
            Bukkit.getPluginManager().callEvent(new FactionsGUIClickedEvent(fPlayer, gui, page, button));
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        IFPlayer fPlayer = playerService.getFromPlayer((Player) e.getPlayer());
        // For a close event this is the top inventory, the same one onClick looks up.
        IFactionsGUI gui = guiService.getGuiFromInventory(fPlayer.getFaction(), e.getInventory());
        if (gui != null)
            gui.removeWatcher(fPlayer);
    }
}
