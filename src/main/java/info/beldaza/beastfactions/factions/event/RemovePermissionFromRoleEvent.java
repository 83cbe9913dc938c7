/*
 * Forwards a faction, a permission and a role to RolePermissionEvent as given. It mirrors
 * AddPermissionToRoleEvent in every argument.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;

public class RemovePermissionFromRoleEvent extends RolePermissionEvent {
    public RemovePermissionFromRoleEvent(IFaction faction, IPermission permission, IFactionRole role) {
        super(faction, permission, role);
    }
}
