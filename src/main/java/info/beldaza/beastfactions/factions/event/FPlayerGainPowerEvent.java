/*
 * Wraps one player in FPlayerAbstractEvent. FPlayerLostPowerEvent takes the same single argument.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class FPlayerGainPowerEvent extends FPlayerAbstractEvent {
    public FPlayerGainPowerEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }
}
