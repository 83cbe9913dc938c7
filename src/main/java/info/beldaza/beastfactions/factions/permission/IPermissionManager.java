/*
 * Declares permission lookups: every known permission, one permission by name, and those that can
 * be set per relation.
 */
package info.beldaza.beastfactions.factions.permission;

import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.impl.Permission;

import java.util.List;

public interface IPermissionManager {

    List<IPermission> getAllPermissions();

    Permission getPermission(String name);

    List<IPermission> getRelationPermissablePermissions();
}
