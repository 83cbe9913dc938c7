/*
 * Passes a faction, a permission and a relation to RelationPermissionEvent as given, with no state
 * of its own. Its removing counterpart has the identical constructor.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;

public class AddPermissionToRelationEvent extends RelationPermissionEvent {
    public AddPermissionToRelationEvent(IFaction faction, IPermission permission, IRelation relation) {
        super(faction, permission, relation);
    }
}
