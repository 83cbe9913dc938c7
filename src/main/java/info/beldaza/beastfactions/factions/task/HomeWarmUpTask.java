/*
 * Home-teleport warm-up that reports its outcome as events. On completion it fires a
 * HomeWarmUpEndEvent with the player and the stored target location; on cancellation it fires a
 * HomeWarmUpCancelEvent with the player only.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.event.HomeWarmUpCancelEvent;
import info.beldaza.beastfactions.factions.event.HomeWarmUpEndEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class HomeWarmUpTask extends WarmUpTask {

    /**
     * The target is captured when the warm-up is created and handed to the end event unchanged.
     */
    private Location location;

    public HomeWarmUpTask(int time, BeastFactions plugin, IFPlayer fPlayer, Location location) {
        super(time, plugin, fPlayer);
        this.location = location;
    }

    @Override
    public void callCancelEvent() {
        Bukkit.getPluginManager().callEvent(new HomeWarmUpCancelEvent(fPlayer));
    }

    @Override
    public void callEvent() {
        Bukkit.getPluginManager().callEvent(new HomeWarmUpEndEvent(fPlayer, location));
    }
}
