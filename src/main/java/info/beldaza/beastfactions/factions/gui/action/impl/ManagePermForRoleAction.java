package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.event.AddPermissionToRoleEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromRoleEvent;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;

import org.bukkit.Bukkit;

/**
 * Action that's in charge to add and remove a permission from a role depending on state
 */
public class ManagePermForRoleAction extends FactionsAction {
    /**
     * Role whose permission set is toggled.
     */
    private final IFactionRole targetRole;
    private final IPermission targetPermission;

    /**
     * Constructor of the action
     *
     * @param targetRole Target faction role
     * @param targetPermission Target permission
     * @param targetFaction Faction that is in charge of that role
     */
    public ManagePermForRoleAction(
            IFactionRole targetRole,
            IPermission targetPermission,
            IFaction targetFaction) {
        // Passes false to the base, the same as the player permission toggle.
        super(
                targetFaction,
                false);
        this.targetRole = targetRole;
        this.targetPermission = targetPermission;
    }


    @Override
    public void doAction(IFPlayer instigator) {
        // The check reads the role itself, while the events also carry the faction so listeners
        // know which faction owns the role.
        if (targetRole.hasPermission(targetPermission)) {
            Bukkit.getPluginManager()
                    .callEvent(new RemovePermissionFromRoleEvent(faction, targetPermission, targetRole));
        } else {
            Bukkit.getPluginManager().callEvent(new AddPermissionToRoleEvent(faction, targetPermission, targetRole));
        }
    }
}
