/*
 * Reuses InvitationEvent, passing invited, sender and faction to it in that order, with no members
 * of its own.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public class FPlayerKickedEvent extends InvitationEvent {

    public FPlayerKickedEvent(IFPlayer invited, IFPlayer sender, IFaction faction) {
        super(invited, sender, faction);
    }

}
