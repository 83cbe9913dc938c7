/*
 * Carries the result of a multi-claim: the faction, the claims found and the player who asked for
 * them. It is not cancellable and keeps its own handler list, so it is registered apart from the
 * FPlayerAbstractEvent family.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the spiral multi-claim (or a WorldEdit claim) has found its claims; player is the
 * faction player who asked for them.
 */
public class AsyncMultiClaimEndEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final List<IClaim> claims;
    private final IFPlayer player;

    public AsyncMultiClaimEndEvent(IFaction faction, List<IClaim> claims, IFPlayer player) {
        // Marked asynchronous only when built off the server's main thread, so it must be called
        // on the thread that built it; Bukkit refuses an asynchronous event called from the main
        // thread.
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.claims = claims;
        this.player = player;
    }

    public List<IClaim> getClaims() {
        return claims;
    }

    public IFaction getFaction() {
        return faction;
    }

    public IFPlayer getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
