/*
 * Forwards a player and a relation request to RelationRequestAbstractEvent as given, declaring
 * nothing else, just like the accepted variant.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;

public class RelationRequestDeniedEvent extends RelationRequestAbstractEvent {

    public RelationRequestDeniedEvent(IFPlayer fPlayer, IRelationRequest relationRequest) {
        super(fPlayer, relationRequest);
    }

}
