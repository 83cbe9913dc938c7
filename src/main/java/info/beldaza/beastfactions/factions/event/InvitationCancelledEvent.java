/*
 * Passes invited, sender and faction straight to InvitationEvent. It shares that constructor shape
 * with the accepted and kicked events.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public class InvitationCancelledEvent extends InvitationEvent {

    public InvitationCancelledEvent(IFPlayer invited, IFPlayer sender, IFaction faction) {
        super(invited, sender, faction);
    }

}
