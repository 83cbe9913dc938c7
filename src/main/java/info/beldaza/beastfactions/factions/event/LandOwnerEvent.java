/*
 * Extends SimpleFactionEvent with a player and a claim, both fixed when the event is built. The
 * owner add and remove events reuse this constructor unchanged.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public class LandOwnerEvent extends SimpleFactionEvent {

    private final IFPlayer fPlayer;
    private final IClaim claim;

    public LandOwnerEvent(IFaction faction, IFPlayer fPlayer, IClaim claim) {
        super(faction);
        this.fPlayer = fPlayer;
        this.claim = claim;
    }

    /**
     * Returns the fPlayer given to the constructor; the field keeps its own name, but this getter
     * exposes it as the owner.
     */
    public IFPlayer getOwner() {
        return fPlayer;
    }

    public IClaim getClaim() {
        return claim;
    }

}
