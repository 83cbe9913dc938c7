/*
 * Passes a Bukkit Player and an IFPlayer to FPlayerEvent unchanged. It mirrors FPlayerCreateEvent
 * in shape.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.entity.Player;

public class FPlayerSaveEvent extends FPlayerEvent {

    public FPlayerSaveEvent(Player player, IFPlayer fPlayer) {
        super(player, fPlayer);
    }

}
