/*
 * createDefaultRoles reads the roles section afresh on each call, so a reloaded config gives new
 * roles. Each key becomes one role, in the order the keys are listed. Its permission names are
 * resolved through the permission manager before the role is built with createRole.
 */
package info.beldaza.beastfactions.factions.role;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.impl.FactionRole;
import info.beldaza.beastfactions.factions.permission.IPermissionManager;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Makes faction roles. The default roles are those of
 * {@code Configuration.Factions.default-faction-roles.<name>} (display-name, permissions, default,
 * priority); the permission name ALL stands for every permission.
 */
@Singleton
public class RoleBuilder implements IRoleBuilder {

    private static final String ROLES_PATH = "Configuration.Factions.default-faction-roles";

    private final IConfig mainConfig;
    private final IPermissionManager permissionManager;

    @Inject
    public RoleBuilder(@MainConfiguration IConfig mainConfig, IPermissionManager permissionManager) {
        this.mainConfig = mainConfig;
        this.permissionManager = permissionManager;
    }

    @Override
    public IFactionRole createRole(String name, String displayName, List<IPermission> permissions, boolean defaultRole, int priority) {
        return new FactionRole(name, displayName, permissions, defaultRole, priority);
    }

    @Override
    public List<IFactionRole> createDefaultRoles() {
        List<IFactionRole> roles = new ArrayList<>();
        ConfigurationSection section = mainConfig.getConfig().getConfigurationSection(ROLES_PATH);
        // With no roles section, the result is an empty list rather than null.
        if (section == null) {
            return roles;
        }
        for (String name : section.getKeys(false)) {
            // Paths are relative to the roles section, so "owner" reads "owner.permissions",
            // "owner.display-name" and so on.
            String path = name + ".";
            List<IPermission> permissions = new ArrayList<>();
            for (String permName : section.getStringList(path + "permissions")) {
                // ALL replaces anything collected before it and stops the loop, so any names after
                // it are ignored. For example, [BUILD, ALL, FLY] gives every permission.
                if (permName.equalsIgnoreCase("ALL")) {
                    permissions = permissionManager.getAllPermissions();
                    break;
                }
                // Names the permission manager doesn't know are left out.
                IPermission permission = permissionManager.getPermission(permName.toUpperCase());
                if (permission != null) {
                    permissions.add(permission);
                }
            }
            // Missing keys read as Bukkit's defaults: display-name null, default false and
            // priority 0.
            roles.add(createRole(name, section.getString(path + "display-name"), permissions,
                    section.getBoolean(path + "default"), section.getInt(path + "priority")));
        }
        return roles;
    }

}
