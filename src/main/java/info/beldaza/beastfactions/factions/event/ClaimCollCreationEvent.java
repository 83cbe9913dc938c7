/*
 * Wraps a single faction in a SimpleFactionEvent and adds no members of its own.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

public class ClaimCollCreationEvent extends SimpleFactionEvent {

    public ClaimCollCreationEvent(IFaction faction) {
        super(faction);
    }
}
