/*
 * Forwards a Bukkit Player, an IFPlayer and a faction to FactionEvent. It declares nothing beyond
 * that constructor, so only its class marks it.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.entity.Player;

public class FactionDisbandEvent extends FactionEvent {

    public FactionDisbandEvent(Player player, IFPlayer fPlayer, IFaction faction) {
        super(player, fPlayer, faction);
    }
}
