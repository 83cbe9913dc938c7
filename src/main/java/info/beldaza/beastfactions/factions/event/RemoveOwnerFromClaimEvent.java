/*
 * Hands faction, player and claim straight to LandOwnerEvent. It shares that constructor with
 * AddOwnerToClaimEvent, so only its class tells the two apart.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public class RemoveOwnerFromClaimEvent extends LandOwnerEvent {

    public RemoveOwnerFromClaimEvent(IFaction faction, IFPlayer fPlayer, IClaim claim) {
        super(faction, fPlayer, claim);
    }

}
