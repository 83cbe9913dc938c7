/*
 * Holds the answering player and the stored relation request for the accept and deny events, which
 * share this class's handler list and cancelled flag. Both values are set once in the constructor.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the answers (accept, deny) to a stored relation request; fPlayer is the player who
 * answered.
 */
public abstract class RelationRequestAbstractEvent extends Event implements Cancellable {

    /**
     * Subclasses that add no list of their own fire through this one, so getHandlers and the
     * static getHandlerList must keep returning this same object.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IRelationRequest relationRequest;
    /**
     * False until a handler cancels; the last handler to call setCancelled decides the value.
     */
    private boolean cancelled;

    protected RelationRequestAbstractEvent(IFPlayer fPlayer, IRelationRequest relationRequest) {
        // The async flag follows the building thread, so an instance created in an async task must
        // also be fired from one.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.relationRequest = relationRequest;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IRelationRequest getRelationRequest() {
        return relationRequest;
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
