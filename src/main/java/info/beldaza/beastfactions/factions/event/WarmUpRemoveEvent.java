package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

/**
 * Fired whenever a warm up is being removed from the faction player.
 */
public class WarmUpRemoveEvent extends FPlayerAbstractEvent {

    /**
     * The player whose warm up is being removed is the only data this event carries.
     */
    public WarmUpRemoveEvent(IFPlayer fPlayer) {
        super(fPlayer);
    }
}
