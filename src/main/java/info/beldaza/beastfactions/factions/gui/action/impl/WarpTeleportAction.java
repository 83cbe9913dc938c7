/*
 * Warp button. A click closes the player's GUI, then makes that player run the warp command for
 * the stored warp's name. runTask queues that command on the server's main thread for a later
 * tick, with the plugin instance as owner.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;

import org.bukkit.Bukkit;

/**
 * Action executed when the user clicks on a warp in the warp GUI
 */
public class WarpTeleportAction extends FactionsAction {

    /**
     * Warp whose name goes into the command; for a warp named base, the player runs f warp base.
     */
    private final IFactionWarp warp;

    public WarpTeleportAction(IFaction faction, IFactionWarp warp) {
        super(faction, true);
        this.warp = warp;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        instigator.closeGUI();
        // Perform the /f warp
        Bukkit.getScheduler().runTask(BeastFactions.getInstance(),
                () -> instigator.getPlayer().performCommand("f warp " + warp.getName()));
    }
}
