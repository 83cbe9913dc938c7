/*
 * GUI action bound at construction to one faction player. A click fires
 * FactionPlayerManageGUIOpenEvent so its listeners can open the player permissions manage GUI on
 * page 0 for that target.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.action.Action;
import info.beldaza.beastfactions.factions.gui.event.FactionPlayerManageGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.Bukkit;

/**
 * Action that refers to managing a Faction Player. When clicking on a player to
 * manage it individually
 */
public class FactionPlayerManageAction extends Action {

    /**
     * Player being managed, who may differ from the clicking player.
     */
    private final IFPlayer target;

    public FactionPlayerManageAction(IFPlayer target) {
        super(true);
        this.target = target;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // The faction is read from the instigator at click time, not at construction, so it
        // follows the clicker's current faction.
        Bukkit.getPluginManager().callEvent(new FactionPlayerManageGUIOpenEvent(instigator,
                GUIType.PLAYER_PERMISSIONS_MANAGE_GUI, 0,
                instigator.getFaction(),
                target));
    }
}
