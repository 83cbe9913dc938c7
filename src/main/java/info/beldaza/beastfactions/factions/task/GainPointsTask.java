/*
 * Task bound to one faction player, with time and plugin passed to the SimpleFactionsTask base;
 * its event step fires an FPlayerGainPowerEvent for that player through the plugin manager.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.event.FPlayerAbstractEvent;
import info.beldaza.beastfactions.factions.event.FPlayerGainPowerEvent;

import org.bukkit.Bukkit;

public class GainPointsTask extends SimpleFactionsTask {

    private IFPlayer fPlayer;

    public GainPointsTask(int time, BeastFactions plugin, IFPlayer fPlayer) {
        super(time, plugin);
        this.fPlayer = fPlayer;
    }

    @Override
    public void callEvent() {
        // The event is built from the player alone.
        FPlayerAbstractEvent event = new FPlayerGainPowerEvent(fPlayer);
        Bukkit.getPluginManager().callEvent(event);
    }

}
