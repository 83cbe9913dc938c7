/*
 * Wraps one player in an FPlayerAbstractEvent, adding no fields or methods of its own.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class DisbandConfirmationToggleEvent extends FPlayerAbstractEvent {

    public DisbandConfirmationToggleEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }
}
