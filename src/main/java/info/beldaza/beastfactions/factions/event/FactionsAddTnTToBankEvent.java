/*
 * Passes a faction and a long tnt amount unchanged to FactionsTnTEvent, declaring nothing else.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

public class FactionsAddTnTToBankEvent extends FactionsTnTEvent {

    public FactionsAddTnTToBankEvent(IFaction faction, long tnt) {
        super(faction, tnt);
    }
}
