/*
 * Forwards a Bukkit Player, an IFPlayer and a faction to FactionEvent, exactly like the create,
 * disband and join events.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.entity.Player;

public class FactionLeaveEvent extends FactionEvent {

    public FactionLeaveEvent(Player player, IFPlayer fPlayer, IFaction faction) {
        super(player, fPlayer, faction);
    }
}
