/*
 * Reports the end of a multi-unclaim with the claims it removed, on top of the count, player and
 * faction held by MultiLandTaskEndEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

/**
 * Fired when a multi-unclaim has ended; claims are the claims it removed.
 */
public class MultiUnclaimTaskEndEvent extends MultiLandTaskEndEvent {

    private final List<IClaim> claims;

    public MultiUnclaimTaskEndEvent(int claimed, IFPlayer player, IFaction faction, List<IClaim> claims) {
        // The count and the list are passed separately, and nothing here ties claimed to the size
        // of the list.
        super(claimed, player, faction);
        this.claims = claims;
    }

    public List<IClaim> getClaims() {
        return claims;
    }
}
