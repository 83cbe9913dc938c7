package info.beldaza.beastfactions.factions.entity;

import info.beldaza.beastfactions.factions.entity.impl.FactionRole;

import java.util.List;

/**
 * add takes the concrete FactionRole, while remove and getRoles work on the IFactionRole
 * interface.
 */
public interface IRolesColl {

    /**
     * Get all roles bundled with this current collection
     * @return All the roles in this collection
     */
    List<IFactionRole> getRoles();

    /**
     * Add a single role to this collection
     * @param role Role to be added
     */
    void add(FactionRole role);

    /**
     * Remove a single role from this collection
     * @param role Role to be removed
     */
    void remove(IFactionRole role);

}
