package info.beldaza.beastfactions.factions.util;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Messages to the members of a faction.
 */
public final class BroadcastUtil {

    private BroadcastUtil() {
    }

    /**
     * Sends the message to every online member of the faction but the given one; with a null
     * player every online member gets it.
     */
    public static void broadcastToFactionMembersExcept(IFaction faction, IFPlayer except, String message) {
        for (IFPlayer member : faction.getOnlineFPlayers()) {
            // Members are compared by UUID, not by reference, so a different IFPlayer object for
            // the same player is still skipped.
            if (except != null && member.getUuid().equals(except.getUuid())) {
                continue;
            }
            member.sms(message);
        }
    }

}
