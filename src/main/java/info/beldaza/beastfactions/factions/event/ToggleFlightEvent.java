/*
 * Hands one player to FPlayerAbstractEvent; nothing else is defined here.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class ToggleFlightEvent extends FPlayerAbstractEvent {
    public ToggleFlightEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }
}
