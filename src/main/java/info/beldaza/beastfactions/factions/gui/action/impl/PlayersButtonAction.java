package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;
import info.beldaza.beastfactions.factions.gui.event.PlayersPermissionsGUIOpenEvent;

import org.bukkit.Bukkit;

/**
 * This class is being used as the action fired when the player clicks on the
 * "players" button in management
 */
public class PlayersButtonAction extends FactionsAction {
    /**
     * The faction whose player list will be shown.
     */
    public PlayersButtonAction(IFaction faction) {
        super(faction, true);
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // Opening from the management screen always starts at page zero.
        Bukkit.getPluginManager().callEvent(new PlayersPermissionsGUIOpenEvent(instigator, 0, faction));
    }
}
