package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to drop a GUI from the cache; it is fired some time after the GUI is built, off the main
 * thread.
 */
public class GUIRemoveEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFactionsGUI gui;

    public GUIRemoveEvent(IFactionsGUI gui) {
        // Marked async because it comes off the main thread. Built on the main thread, it is sync.
        super(!Bukkit.isPrimaryThread());
        this.gui = gui;
    }

    public IFactionsGUI getGui() {
        return gui;
    }

    /**
     * Read from the GUI on each call, so it always agrees with getGui.
     */
    public IFaction getFaction() {
        return gui.getFaction();
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
