package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when a faction is warned.
 */
public class WarnFactionEvent extends SimpleFactionEvent {
    /**
     * The warned faction is the only data carried; no reason or issuer travels with it.
     */
    public WarnFactionEvent(IFaction faction) {
        super(faction);
    }
}
