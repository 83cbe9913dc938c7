/*
 * Forwards a player and a permission to PlayerPermissionEvent unchanged, matching the constructor
 * of AddPermissionToPlayerEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;

public class RemovePermissionFromPlayerEvent extends PlayerPermissionEvent {
    public RemovePermissionFromPlayerEvent(IFPlayer fPlayer, IPermission permission) {
        super(fPlayer, permission);
    }
}
