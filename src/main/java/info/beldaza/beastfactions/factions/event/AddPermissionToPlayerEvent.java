/*
 * Hands a player and a permission unchanged to PlayerPermissionEvent. Only its class distinguishes
 * it from RemovePermissionFromPlayerEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;

public class AddPermissionToPlayerEvent extends PlayerPermissionEvent {
    public AddPermissionToPlayerEvent(IFPlayer fPlayer, IPermission permission) {
        super(fPlayer, permission);
    }
}
