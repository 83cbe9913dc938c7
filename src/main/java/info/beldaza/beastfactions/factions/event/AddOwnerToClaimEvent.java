/*
 * Hands faction, player and claim straight to LandOwnerEvent. Only its class sets it apart from
 * RemoveOwnerFromClaimEvent, which takes the same arguments.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public class AddOwnerToClaimEvent extends LandOwnerEvent {
    public AddOwnerToClaimEvent(IFaction faction, IFPlayer fPlayer, IClaim claim) {
        super(faction, fPlayer, claim);
    }
}
