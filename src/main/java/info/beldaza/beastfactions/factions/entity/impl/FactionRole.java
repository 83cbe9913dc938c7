/*
 * Models a faction role whose permission checks, additions and removals all go through a
 * PermissionsColl built from the list given at construction. Name, display name and priority can
 * change after creation, but whether the role is a default one cannot. Identity rests only on the
 * name: equals and hashCode both read it, so two roles with the same name and different
 * permissions count as one.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IPermissionsColl;

import java.util.List;

/**
 * A faction role: a name, a coloured display name, the permissions it grants, whether it is a
 * default role, and its priority (higher ranks above). Roles are equal when their names are.
 */
public class FactionRole implements IFactionRole {

    /**
     * Drives both equals and hashCode, so renaming a role that sits in a HashSet or is a HashMap
     * key leaves it filed under its old hash; take it out before setName and put it back after.
     */
    private String name;
    private String displayName;
    private IPermissionsColl permissions;
    private boolean defaultRole;
    private int priority;

    public FactionRole(String name, String displayName, List<IPermission> permissions, boolean defaultRole, int priority) {
        this.name = name;
        this.displayName = displayName;
        this.permissions = new PermissionsColl(permissions);
        this.defaultRole = defaultRole;
        this.priority = priority;
    }

    @Override
    public String getRoleName() {
        return name;
    }

    @Override
    public List<IPermission> getPermissions() {
        return permissions.getPermissions();
    }

    @Override
    public boolean hasPermission(IPermission permission) {
        return permissions.contains(permission);
    }

    @Override
    public void addRolePermission(IPermission permission) {
        permissions.add(permission);
    }

    @Override
    public void removeRolePermission(IPermission permission) {
        permissions.remove(permission);
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isDefaultRole() {
        return defaultRole;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean equals(Object o) {
        // Compares with any IFactionRole by its role name, so a role of another class with the
        // same name is equal as well.
        return o instanceof IFactionRole && name.equals(((IFactionRole) o).getRoleName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
