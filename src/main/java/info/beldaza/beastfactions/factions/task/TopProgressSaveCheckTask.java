/*
 * Fires a TopProgressCheckEvent on a repeating async timer that the constructor starts itself.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.event.TopProgressCheckEvent;

import org.bukkit.Bukkit;

public class TopProgressSaveCheckTask implements Runnable {

    public TopProgressSaveCheckTask(BeastFactions plugin){
        // The first run comes after 20 ticks, then one every 1200 ticks, which is one minute at 20
        // ticks per second.
        Bukkit.getScheduler().runTaskTimerAsynchronously(plugin, this, 20L, 1200L); // check every min
    }

    @Override
    public void run(){
        Bukkit.getPluginManager().callEvent(new TopProgressCheckEvent());
    }
}
