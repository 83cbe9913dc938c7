/*
 * Keeps permissions as their names only. IPermission objects become strings when added, and come
 * back as new Permission objects when read. Adding, removing and checking all match by name, not
 * by object.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IPermissionsColl;

import java.util.ArrayList;
import java.util.List;

public class PermissionsColl implements IPermissionsColl {

    private volatile List<String> permissions = new ArrayList<>();

    /**
     * Copies only the names of the given list. A null list throws NullPointerException in the
     * loop.
     */
    PermissionsColl(List<IPermission> permissions) {
        for(IPermission permission : permissions) {
            this.permissions.add(permission.getName());
        }
    }

    PermissionsColl() {}

    @Override
    public List<IPermission> getPermissions() {
        List<IPermission> permissions = new ArrayList<>();
        for(String perm : this.permissions) {
            // Builds new objects on every call, so editing the returned list leaves the stored
            // names unchanged.
            permissions.add(new Permission(perm));
        }
        return permissions;
    }

    @Override
    public void add(IPermission permission) {
        // Duplicate names are kept, and remove drops only the first matching name.
        permissions.add(permission.getName());
    }

    @Override
    public void remove(IPermission permission) {
        permissions.remove(permission.getName());
    }

    @Override
    public boolean contains(IPermission permission) {
        return permissions.contains(permission.getName());
    }

}
