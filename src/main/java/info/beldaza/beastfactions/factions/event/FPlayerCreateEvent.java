/*
 * Passes a Bukkit Player and an IFPlayer unchanged to FPlayerEvent, adding no members.
 * FPlayerSaveEvent has the same shape.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.entity.Player;

public class FPlayerCreateEvent extends FPlayerEvent {

    public FPlayerCreateEvent(Player player, IFPlayer fPlayer) {
        super(player, fPlayer);
    }
}
