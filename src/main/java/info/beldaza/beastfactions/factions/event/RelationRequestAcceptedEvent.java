/*
 * Passes a player and a relation request unchanged to RelationRequestAbstractEvent.
 * RelationRequestDeniedEvent has the same constructor, so only the class differs.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;

public class RelationRequestAcceptedEvent extends RelationRequestAbstractEvent {

    public RelationRequestAcceptedEvent(IFPlayer fPlayer, IRelationRequest relationRequest) {
        super(fPlayer, relationRequest);
    }

}
