package info.beldaza.beastfactions.factions.role;

import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;

import java.util.List;

/**
 * Builds faction roles; the defaults it returns are attached to every new faction by the factions
 * service, so changing them affects only factions created afterwards.
 */
public interface IRoleBuilder {

    /**
     * Creates a faction role from the required values
     * @param name The name of the role permission id
     * @param displayName The role display name
     * @param permissions The permissions this role has
     * @param defaultRole Is this role unlocked by default
     * @param priority The hierarchical level of this role
     * @return The created faction role
     */
    IFactionRole createRole(String name, String displayName, List<IPermission> permissions, boolean defaultRole, int priority);

    /**
     * Creates the default faction roles that are added to the faction
     * @return List of default roles
     */
    List<IFactionRole> createDefaultRoles();

}
