package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.ITopEntityColl;

/**
 * This event is fired when the top entity collection is saved.
 */
public class TopEntityCollSaveEvent extends TopEntityCollEvent {
    /**
     * Listeners receive the whole collection being saved, not a single entry.
     */
    public TopEntityCollSaveEvent(ITopEntityColl topEntityColl) {
        super(topEntityColl);
    }
}
