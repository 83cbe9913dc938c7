package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when a faction unclaims all its land.
 */
public class UnclaimAllEvent extends SimpleFactionEvent {

    /**
     * Carries only the faction. Cancellable through SimpleFactionEvent.
     */
    public UnclaimAllEvent(IFaction faction) {
        super(faction);
    }
}
