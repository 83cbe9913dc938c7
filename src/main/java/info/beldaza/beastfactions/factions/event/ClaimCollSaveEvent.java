/*
 * Announces that a claim collection is being saved and passes the collection itself to listeners;
 * it cannot be cancelled.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IClaimColl;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a claim collection is saved.
 */
public class ClaimCollSaveEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IClaimColl claimColl;

    public ClaimCollSaveEvent(IClaimColl claimColl) {
        // The async flag follows the calling thread, so a save run from a scheduler thread yields
        // an asynchronous event.
        super(!Bukkit.isPrimaryThread());
        this.claimColl = claimColl;
    }

    public IClaimColl getClaimColl() {
        return claimColl;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
