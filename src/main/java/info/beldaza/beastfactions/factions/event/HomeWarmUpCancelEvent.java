/*
 * Wraps one player in a WarmUpRemoveEvent and adds no members of its own.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

public class HomeWarmUpCancelEvent extends WarmUpRemoveEvent {

    public HomeWarmUpCancelEvent(IFPlayer fplayer) {
        super(fplayer);
    }

}
