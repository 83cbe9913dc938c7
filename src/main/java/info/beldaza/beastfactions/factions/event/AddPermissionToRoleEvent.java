/*
 * Passes a faction, a permission and a role to RolePermissionEvent as given, with no state of its
 * own. RemovePermissionFromRoleEvent takes the same arguments.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;

public class AddPermissionToRoleEvent extends RolePermissionEvent {
    public AddPermissionToRoleEvent(IFaction faction, IPermission permission, IFactionRole role) {
        super(faction, permission, role);
    }
}
