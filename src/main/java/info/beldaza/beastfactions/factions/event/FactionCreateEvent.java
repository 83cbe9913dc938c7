/*
 * Passes a Bukkit Player, an IFPlayer and a faction unchanged to FactionEvent. The create,
 * disband, join and leave events all share this shape.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.entity.Player;

public class FactionCreateEvent extends FactionEvent {

    public FactionCreateEvent(Player player, IFPlayer fPlayer, IFaction faction) {
        super(player, fPlayer, faction);
    }

}
