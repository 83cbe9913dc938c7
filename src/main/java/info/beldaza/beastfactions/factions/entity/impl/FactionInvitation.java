package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionInvitation;

/**
 * An invitation, held in memory only, of a player into a faction: who sent it, who got it, and
 * after how many seconds it expires (0 or less: never).
 */
public class FactionInvitation implements IFactionInvitation {

    private final IFPlayer host;
    private final IFPlayer invited;
    private final IFaction faction;
    private final int expireTime;

    /**
     * The faction is the one the invitation is for; all four values are fixed once the invitation
     * is made.
     */
    public FactionInvitation(IFPlayer host, IFPlayer invited, IFaction faction, int expireTime) {
        this.host = host;
        this.invited = invited;
        this.faction = faction;
        this.expireTime = expireTime;
    }
}
