package info.beldaza.beastfactions.factions.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Permissions are grouped per relation; it is Serializable so it can be stored with the faction.
 */
public interface IRelationsPermissionsColl extends Serializable {

    /**
     * Add a permission to a relation
     * @param relation Relation to add permission to
     * @param permission Permission to add
     */
    void add(IRelation relation, IPermission permission);

    /**
     * Remove a permission to a relation
     * @param relation Relation to remove permission from
     * @param permission Permission to remove
     */
    void remove(IRelation relation, IPermission permission);

    /**
     * Check if the this relation has this permission
     * @param relation Relation to check for
     * @param permission Permission to check
     * @return If this relation has this permission
     */
    boolean hasPermission(IRelation relation, IPermission permission);

    /**
     * Get all permission for this relation
     * @param relation Relation to get permissions from
     * @return A list of all permission of this relation
     */
    List<IPermission> getPermissionsOfRelation(IRelation relation);

}
