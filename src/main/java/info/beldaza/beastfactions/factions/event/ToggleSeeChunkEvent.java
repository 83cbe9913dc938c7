/*
 * Event that only carries the faction player it is built with, passing it up to
 * FPlayerAbstractEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class ToggleSeeChunkEvent extends FPlayerAbstractEvent {

    public ToggleSeeChunkEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }
}
