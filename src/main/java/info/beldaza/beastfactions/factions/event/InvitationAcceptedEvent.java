/*
 * Reuses InvitationEvent as is, passing invited, sender and faction in that order. Only its class
 * marks it as distinct.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public class InvitationAcceptedEvent extends InvitationEvent {

    public InvitationAcceptedEvent(IFPlayer invited, IFPlayer sender, IFaction faction) {
        super(invited, sender, faction);
    }

}
