package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;

/**
 * A warm-up removal event raised when a warp warm-up is cancelled; warp is the pending destination.
 */
public class WarpWarmUpCancelEvent extends WarmUpRemoveEvent {

    private final IFactionWarp warp;

    /**
     * warp is the destination that was pending when the warm-up stopped.
     */
    public WarpWarmUpCancelEvent(IFPlayer fPlayer, IFactionWarp warp) {
        super(fPlayer);
        this.warp = warp;
    }

    public IFactionWarp getWarp() {
        return warp;
    }
}
