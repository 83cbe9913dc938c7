/*
 * Hands a Bukkit Player, an IFPlayer and a faction straight to FactionEvent. It keeps no state of
 * its own beyond what that class holds.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.entity.Player;

public class FactionJoinEvent extends FactionEvent {

    public FactionJoinEvent(Player player, IFPlayer fPlayer, IFaction faction) {
        super(player, fPlayer, faction);
    }

}
