package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * This event is fired when a top instance is created for a faction.
 */
public class TopCreationEvent extends SimpleFactionEvent {

    /**
     * The faction the new top instance belongs to is passed to the base event unchanged.
     */
    public TopCreationEvent(IFaction faction) {
        super(faction);
    }

}
