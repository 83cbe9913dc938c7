package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;

/**
 * Fired when a warp warm-up has run out; the player is then teleported to the warp unless the
 * event is cancelled. As a warm-up removal event it also drops the task.
 */
public class WarpWarmUpEndEvent extends WarmUpRemoveEvent {

    private final IFactionWarp warp;

    /**
     * warp is the destination the player is sent to, unless a listener cancels.
     */
    public WarpWarmUpEndEvent(IFPlayer fPlayer, IFactionWarp warp) {
        super(fPlayer);
        this.warp = warp;
    }

    public IFactionWarp getWarp() {
        return warp;
    }
}
