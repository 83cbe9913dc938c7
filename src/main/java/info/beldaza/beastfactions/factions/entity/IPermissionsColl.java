package info.beldaza.beastfactions.factions.entity;

import java.util.List;

/**
 * A set of permissions; the implementation keeps only the names and compares permissions by name.
 */
public interface IPermissionsColl {

    /**
     * Get the permissions that are bundled here
     * @return A list of all the permissions
     */
    List<IPermission> getPermissions();

    /**
     * Add a permission to the bundled coll
     * @param permission The permission to be added
     */
    void add(IPermission permission);

    /**
     * Remove a permission to the bundled coll
     * @param permission The permission to be removed
     */
    void remove(IPermission permission);

    /**
     * Check if the coll contains this permission
     * @param permission Permission to check for
     * @return If this permission is bundled into the coll
     */
    boolean contains(IPermission permission);

}
