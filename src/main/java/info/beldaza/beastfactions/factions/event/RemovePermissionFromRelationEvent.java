/*
 * Passes a faction, a permission and a relation to RelationPermissionEvent as given, holding
 * nothing more. Its constructor matches AddPermissionToRelationEvent exactly.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;

public class RemovePermissionFromRelationEvent extends RelationPermissionEvent {
    public RemovePermissionFromRelationEvent(IFaction faction, IPermission permission, IRelation relation) {
        super(faction, permission, relation);
    }
}
