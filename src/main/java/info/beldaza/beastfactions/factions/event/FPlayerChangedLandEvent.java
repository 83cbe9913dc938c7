package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when a player walks from the land of one faction into the land of another.
 */
public class FPlayerChangedLandEvent extends FPlayerAbstractEvent {

    private final IFaction from;
    private final IFaction to;

    /**
     * Cancellable through its base; both factions are kept as given, and nothing checks that they
     * differ.
     */
    public FPlayerChangedLandEvent(IFPlayer fPlayer, IFaction from, IFaction to) {
        super(fPlayer);
        this.from = from;
        this.to = to;
    }

    public IFaction getFrom() {
        return from;
    }

    public IFaction getTo() {
        return to;
    }
}
