/*
 * Requests removal of top entities in a list of claims of one faction. It is not cancellable and
 * carries no result, so handlers can only act on the faction and the claims they read.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to remove the top entities inside the claims of claimList from the top of faction.
 */
public class RemoveEntitiesFromClaimsEvent extends Event {

    /**
     * A list of its own, separate from SimpleFactionEvent's and the other top events.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    /**
     * The caller's list reference is kept without copying, so changes made to it by the caller or
     * a handler show through getClaimList.
     */
    private final List<IClaim> claimList;

    public RemoveEntitiesFromClaimsEvent(IFaction faction, List<IClaim> claimList) {
        // An async task building this event must fire it from an async thread, as the flag is
        // taken from the current thread.
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.claimList = claimList;
    }

    public IFaction getFaction() {
        return faction;
    }

    public List<IClaim> getClaimList() {
        return claimList;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
