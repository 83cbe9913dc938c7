/*
 * Forwards a faction and a long tnt amount to FactionsTnTEvent. Only its class differs from the
 * adding event.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

public class FactionsRemoveTnTFromBankEvent extends FactionsTnTEvent {

    public FactionsRemoveTnTFromBankEvent(IFaction faction, long tnt) {
        super(faction, tnt);
    }
}
