package info.beldaza.beastfactions.factions.invitation;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

public interface IInvitationManager {
    /**
     * Records an invitation from host to invited for the faction; expireTime is in seconds, and
     * zero or less means it never expires.
     */
    void addInvitation(IFaction faction, IFPlayer host, IFPlayer invited, int expireTime);

    /**
     * @return true if player has invitation from the
     * given faction
     */
    boolean isInvited(IFaction faction, IFPlayer fPlayer);

    /**
     * removes an invitation from a given faction
     */
    void remove(IFaction faction, IFPlayer fPlayer);
}
