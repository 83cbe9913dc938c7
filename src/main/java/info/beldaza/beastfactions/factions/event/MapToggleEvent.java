/*
 * Wraps one player in FPlayerAbstractEvent with nothing added.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class MapToggleEvent extends FPlayerAbstractEvent {

    public MapToggleEvent(IFPlayer fplayer) {
        super(fplayer);
    }

}
