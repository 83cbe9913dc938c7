/*
 * Abstract base that pairs a Bukkit Player with its faction player, with one handler list shared
 * by its subclasses. Unlike FPlayerAbstractEvent, which holds only the faction player, it cannot
 * be cancelled.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that carry the Bukkit Player together with its faction player.
 */
public abstract class FPlayerEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final Player player;
    private final IFPlayer fPlayer;

    protected FPlayerEvent(Player player, IFPlayer fPlayer) {
        super(!Bukkit.isPrimaryThread());
        this.player = player;
        this.fPlayer = fPlayer;
    }

    public Player getPlayer() {
        return player;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Static lookup that Bukkit uses when registering handlers for this class, or for a subclass
     * without its own list.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
