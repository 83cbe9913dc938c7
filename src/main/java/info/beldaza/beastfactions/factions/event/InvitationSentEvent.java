package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when sender invites a player to faction; expireTime is how long the invitation lasts.
 */
public class InvitationSentEvent extends InvitationEvent {

    /**
     * Kept as given; nothing here fixes its unit or checks it. Not cancellable.
     */
    private final int expireTime;

    public InvitationSentEvent(IFPlayer invited, IFPlayer sender, IFaction faction, int expireTime) {
        super(invited, sender, faction);
        this.expireTime = expireTime;
    }

    public int getExpireTime() {
        return expireTime;
    }
}
