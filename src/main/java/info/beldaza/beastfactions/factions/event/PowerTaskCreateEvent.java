/*
 * Wraps one player in FPlayerAbstractEvent and adds no members.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class PowerTaskCreateEvent extends FPlayerAbstractEvent {

    public PowerTaskCreateEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }
}
