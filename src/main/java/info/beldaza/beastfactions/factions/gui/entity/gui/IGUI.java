package info.beldaza.beastfactions.factions.gui.entity.gui;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;

import java.util.List;

import org.bukkit.inventory.Inventory;

/**
 * An inventory GUI made of pages, and the players looking at it.
 */
public interface IGUI {

    /**
     * Pages are counted from 0.
     */
    List<IPage> getPages();
    /**
     * The page shown in the inventory, or null when it is none of this GUI's.
     */
    IPage getPage(Inventory inventory);

    /**
     * Players looking at a page of this GUI, each listed once.
     */
    List<IFPlayer> getWatchers();
    void addWatcher(IFPlayer fPlayer);
    /**
     * Removing a player who is not watching changes nothing.
     */
    void removeWatcher(IFPlayer fPlayer);

}
