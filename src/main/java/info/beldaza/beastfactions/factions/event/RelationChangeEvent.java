package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the relation between sender and target changes; fPlayer is the player who set or
 * accepted it.
 */
public class RelationChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IFaction sender;
    private final IFaction target;
    private final IRelation relation;
    private boolean cancelled;

    public RelationChangeEvent(IFPlayer fPlayer, IFaction sender, IFaction target, IRelation relation) {
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.sender = sender;
        this.target = target;
        this.relation = relation;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IFaction getSender() {
        return sender;
    }

    public IFaction getTarget() {
        return target;
    }

    public IRelation getRelation() {
        return relation;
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
