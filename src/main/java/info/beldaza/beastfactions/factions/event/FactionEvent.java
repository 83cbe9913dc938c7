package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the faction life-cycle events (create, disband, join, leave). player and fPlayer are
 * null when no player caused the event, as for a disband after too many warnings.
 */
public abstract class FactionEvent extends Event implements Cancellable {

    /**
     * Shared by every subclass, so a handler on FactionEvent receives them all.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final Player player;
    /**
     * Null when no player caused the event, so handlers must check both this and player first.
     */
    private final IFPlayer fPlayer;
    private final IFaction faction;
    /**
     * False until a handler sets it.
     */
    private boolean cancelled;

    protected FactionEvent(Player player, IFPlayer fPlayer, IFaction faction) {
        // Async only when made off the main thread.
        super(!Bukkit.isPrimaryThread());
        this.player = player;
        this.fPlayer = fPlayer;
        this.faction = faction;
    }

    public Player getPlayer() {
        return player;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IFaction getFaction() {
        return faction;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
