/*
 * Wraps one player in FPlayerAbstractEvent. Only its class separates it from
 * FPlayerGainPowerEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class FPlayerLostPowerEvent extends FPlayerAbstractEvent {

    public FPlayerLostPowerEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }

}
