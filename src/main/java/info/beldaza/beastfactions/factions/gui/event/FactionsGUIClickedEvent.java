/*
 * Carries the player, GUI, page and button of a single click to listeners; it holds only
 * references and changes none of them.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player clicks a button of a faction GUI.
 */
public class FactionsGUIClickedEvent extends Event {

    /**
     * This event's own list, separate from the one the open events share, so click handlers and
     * open handlers never receive each other's events.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IGUI clickedGui;
    private final IPage clickedPage;
    private final IButton clickedButton;

    public FactionsGUIClickedEvent(IFPlayer fPlayer, IGUI clickedGui, IPage clickedPage, IButton clickedButton) {
        // Bukkit refuses to call an event on another thread unless it is flagged async, so the
        // flag follows the thread the event is built on.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.clickedGui = clickedGui;
        this.clickedPage = clickedPage;
        this.clickedButton = clickedButton;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IGUI getClickedGui() {
        return clickedGui;
    }

    public IPage getClickedPage() {
        return clickedPage;
    }

    public IButton getClickedButton() {
        return clickedButton;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit looks up this static method by reflection when it registers a listener for the event.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
