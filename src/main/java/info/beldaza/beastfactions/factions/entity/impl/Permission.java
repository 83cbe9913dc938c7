package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IPermission;

/**
 * A faction permission, told by its name alone: two permissions with the same name are equal.
 */
public class Permission implements IPermission {

    private static final long serialVersionUID = 1L;

    private final String name;

    public Permission(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Any IPermission with the same name is equal, whatever its class. hashCode uses the name
        // to match.
        return o instanceof IPermission && name.equals(((IPermission) o).getName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
