package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that open a faction GUI of type at targetPage for a player. Its subclasses
 * share this handler list.
 */
public abstract class GUIOpenEvent extends Event {

    /**
     * No subclass declares its own list, so every open event goes through this one.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final GUIType type;
    /**
     * Counted from 0, like getPages.
     */
    private final int targetPage;

    protected GUIOpenEvent(IFPlayer fPlayer, GUIType type, int targetPage) {
        // The async flag follows the thread that builds the event; fire it on that same thread.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.type = type;
        this.targetPage = targetPage;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public GUIType getType() {
        return type;
    }

    public int getTargetPage() {
        return targetPage;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
