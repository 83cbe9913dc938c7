package info.beldaza.beastfactions.factions.entity;

import java.io.Serializable;

/**
 * A permission is identified by its name alone; it is Serializable so it can be stored with its
 * owner.
 */
public interface IPermission extends Serializable {

    /**
     * Get the name of this permission.
     * @return Name of the permission
     */
    String getName();

}
