/*
 * GUI toggle for one permission on one faction player. Each click checks whether that player holds
 * it and fires an add or remove event, leaving the change itself to listeners.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.event.AddPermissionToPlayerEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromPlayerEvent;
import info.beldaza.beastfactions.factions.gui.action.Action;

import org.bukkit.Bukkit;

/**
 * Action that's in charge to manage the permissions on a faction player.
 */
public class ManagePermForPlayerAction extends Action {

    /**
     * Player whose permission is toggled; the clicking instigator is not used.
     */
    private final IFPlayer player;

    private final IPermission permission;

    public ManagePermForPlayerAction(IFPlayer player, IPermission permission) {
        // Passes false here, where the navigation actions in this package pass true.
        super(false);
        this.player = player;
        this.permission = permission;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // Checks only the player-level grant. For example, if the player lacks it, a click fires
        // AddPermissionToPlayerEvent, and once that is applied the next click fires the remove
        // event.
        if (!player.hasPermissionAsPlayer(permission)) {
            Bukkit.getPluginManager().callEvent(new AddPermissionToPlayerEvent(player, permission));
        } else {
            Bukkit.getPluginManager()
                    .callEvent(new RemovePermissionFromPlayerEvent(player, permission));
        }
    }
}
