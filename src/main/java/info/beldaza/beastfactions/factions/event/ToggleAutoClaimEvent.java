/*
 * Passes a single player to FPlayerAbstractEvent and declares nothing else.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class ToggleAutoClaimEvent extends FPlayerAbstractEvent {

    public ToggleAutoClaimEvent(IFPlayer fplayer) {
        super(fplayer);
    }

}
