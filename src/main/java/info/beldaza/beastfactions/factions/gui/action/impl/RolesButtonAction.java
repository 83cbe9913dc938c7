package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;
import info.beldaza.beastfactions.factions.gui.event.RolesPermissionsGUIOpenEvent;

import org.bukkit.Bukkit;

/**
 * This action gets executed when the player decides to switch the manage roles tab instead of
 * manage players.
 */
public class RolesButtonAction extends FactionsAction {


    /**
     * The faction whose roles tab will be shown.
     */
    public RolesButtonAction(IFaction targetFaction) {
        super(targetFaction, true);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // Uses the event constructor without a page argument, unlike the other openers, which pass
        // zero.
        Bukkit.getPluginManager().callEvent(new RolesPermissionsGUIOpenEvent(instigator, faction));
    }
}
