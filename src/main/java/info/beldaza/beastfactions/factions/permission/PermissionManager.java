package info.beldaza.beastfactions.factions.permission;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FactionPerm;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The faction permissions: one per FactionPerm constant, then the extra names of
 * {@code Configuration.Factions.available-permissions-names}. They are loaded when the manager is
 * made, and a name always gives back the same permission object.
 */
@Singleton
public class PermissionManager implements IPermissionManager {

    /**
     * Insertion order is kept: FactionPerm constants in declaration order, then config names in
     * list order.
     */
    private final LinkedHashMap<String, Permission> permissions = new LinkedHashMap<>();

    @Inject
    public PermissionManager(@MainConfiguration IConfig mainConfig) {
        for (FactionPerm perm : FactionPerm.values()) {
            permissions.put(perm.name(), new Permission(perm.name()));
        }
        // Names are kept upper-cased, as the commands upper-case what players type.
        for (String name : mainConfig.getConfig().getStringList("Configuration.Factions.available-permissions-names")) {
            // putIfAbsent keeps the first object for a name. So "fly" and "FLY" in the list give
            // one FLY, and a name equal to a constant keeps the constant's permission.
            permissions.putIfAbsent(name.toUpperCase(), new Permission(name.toUpperCase()));
        }
    }

    @Override
    public List<IPermission> getAllPermissions() {
        // A new list each call, so a caller changing it leaves the manager untouched.
        return new ArrayList<>(permissions.values());
    }

    /**
     * The permission of that exact name, or null when there is none.
     */
    @Override
    public Permission getPermission(String name) {
        // Case-sensitive; keys are upper-case, so callers upper-case first.
        return permissions.get(name);
    }

    /**
     * Every permission can be given to a relation.
     */
    @Override
    public List<IPermission> getRelationPermissablePermissions() {
        return getAllPermissions();
    }

}
