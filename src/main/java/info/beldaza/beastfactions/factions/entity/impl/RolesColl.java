package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IRolesColl;

import java.util.ArrayList;
import java.util.List;

/**
 * The roles of a faction. The list given to the constructor is kept as it is.
 */
public class RolesColl implements IRolesColl {

    private List<IFactionRole> roles;

    public RolesColl(List<IFactionRole> roles) {
        this.roles = roles;
    }

    public RolesColl() {
        this(new ArrayList<>());
    }

    @Override
    public List<IFactionRole> getRoles() {
        // The held list itself is returned, so changes to it change this collection.
        return roles;
    }

    @Override
    public void add(FactionRole role) {
        // There is no duplicate check here: a role with the same name can be added twice.
        roles.add(role);
    }

    /**
     * Roles are equal when their names are.
     */
    @Override
    public void remove(IFactionRole role) {
        roles.remove(role);
    }
}
