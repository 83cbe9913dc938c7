/*
 * Describes a new relation request from the sender faction to the target before any request
 * exists, with the player who triggered it and the relation asked for. Handlers may cancel it;
 * every other field is final. It keeps a handler list separate from the answer events, so
 * listeners of one never share registration with the other.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when triggerPlayer's faction (sender) asks target for a relation. It is not a
 * RelationRequestAbstractEvent: those answer a stored request.
 */
public class RelationRequestEvent extends Event implements Cancellable {

    /**
     * This class's own list, not shared with RelationRequestAbstractEvent or its subclasses.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer triggerPlayer;
    private final IFaction sender;
    private final IFaction target;
    /**
     * The relation being asked for, which is not necessarily the current relation between the two
     * factions.
     */
    private final IRelation requestedRelation;
    /**
     * False until a handler calls setCancelled(true); later handlers can still reset it.
     */
    private boolean cancelled;

    public RelationRequestEvent(IFPlayer triggerPlayer, IFaction sender, IFaction target, IRelation requestedRelation) {
        // True only when constructed off the main thread, which then requires the event to be
        // fired asynchronously too.
        super(!Bukkit.isPrimaryThread());
        this.triggerPlayer = triggerPlayer;
        this.sender = sender;
        this.target = target;
        this.requestedRelation = requestedRelation;
    }

    public IFPlayer getTriggerPlayer() {
        return triggerPlayer;
    }

    public IFaction getSender() {
        return sender;
    }

    public IFaction getTarget() {
        return target;
    }

    public IRelation getRequestedRelation() {
        return requestedRelation;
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
