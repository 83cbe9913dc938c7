/*
 * Wraps one player in FPlayerAbstractEvent with no extra members.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class ToggleAdminBypassEvent extends FPlayerAbstractEvent {

    public ToggleAdminBypassEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }

}
