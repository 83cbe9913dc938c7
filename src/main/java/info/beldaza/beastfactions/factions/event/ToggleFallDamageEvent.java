/*
 * Wraps one player in FPlayerAbstractEvent and adds no state.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class ToggleFallDamageEvent extends FPlayerAbstractEvent {
    public ToggleFallDamageEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }
}
