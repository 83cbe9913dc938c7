/*
 * Carries a faction and the new name it is to get; the faction itself is held by
 * SimpleFactionEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when a faction is renamed to newName.
 */
public class FactionNameChangeEvent extends SimpleFactionEvent {

    private final String newName;

    public FactionNameChangeEvent(IFaction faction, String newName) {
        super(faction);
        this.newName = newName;
    }

    public String getNewName() {
        return newName;
    }
}
