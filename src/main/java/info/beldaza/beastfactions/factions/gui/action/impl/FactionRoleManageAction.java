/*
 * GUI action holding one faction role. A click fires FactionRoleManageGUIOpenEvent with page 0,
 * the clicker's current faction and that role.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.gui.action.Action;
import info.beldaza.beastfactions.factions.gui.event.FactionRoleManageGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.Bukkit;

/**
 * Action used when managing a Faction Role.
 */
public class FactionRoleManageAction extends Action {

    private final IFactionRole target;

    public FactionRoleManageAction(IFactionRole target) {
        super(true);
        this.target = target;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // Unlike FactionRoleAction, the faction is read from the instigator when clicked, and the
        // GUI type passed is the player permissions manage one.
        Bukkit.getPluginManager().callEvent(new FactionRoleManageGUIOpenEvent(instigator,
                GUIType.PLAYER_PERMISSIONS_MANAGE_GUI, 0, instigator.getFaction(),
                target));
    }
}
