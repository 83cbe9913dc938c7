/*
 * Passes an int amount, a player and a faction unchanged to MultiLandTaskEndEvent, and defines
 * nothing of its own.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public class MultiClaimTaskEndEvent extends MultiLandTaskEndEvent {

    public MultiClaimTaskEndEvent(int amount, IFPlayer fPlayer, IFaction faction) {
        super(amount, fPlayer, faction);
    }

}
