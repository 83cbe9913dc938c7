/*
 * Supplies the warp-specific events for a WarmUpTask: the cancel and end hooks each fire an event
 * carrying the player and the target warp.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.event.WarpWarmUpCancelEvent;
import info.beldaza.beastfactions.factions.event.WarpWarmUpEndEvent;

import org.bukkit.Bukkit;

public class WarpWarmUp extends WarmUpTask {

    /**
     * The target warp, passed unchanged into both events so listeners know where the player was
     * headed.
     */
    private IFactionWarp warp;

    public WarpWarmUp(int time, BeastFactions plugin, IFPlayer fPlayer, IFactionWarp warp){
        super(time, plugin, fPlayer);
        this.warp = warp;
    }

    @Override
    public void callCancelEvent(){
        Bukkit.getPluginManager().callEvent(new WarpWarmUpCancelEvent(fPlayer, warp));
    }

    @Override
    public void callEvent(){
        Bukkit.getPluginManager().callEvent(new WarpWarmUpEndEvent(fPlayer, warp));
    }
}
