/*
 * Handles how faction home and warp warm-ups end, using Bukkit events. A remove event drops the
 * player's warm-up task from the task manager, keyed by player name. A cancel event sends the
 * matching warmup-cancelled message from the language config. An end event that is not cancelled
 * fires the teleport event for the home location or the warp, so the teleport itself happens in
 * whatever listens for those events. The constructor registers the handlers with Bukkit.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.event.FPlayerTeleportToHomeEvent;
import info.beldaza.beastfactions.factions.event.FPlayerTeleportToWarpEvent;
import info.beldaza.beastfactions.factions.event.HomeWarmUpCancelEvent;
import info.beldaza.beastfactions.factions.event.HomeWarmUpEndEvent;
import info.beldaza.beastfactions.factions.event.WarmUpRemoveEvent;
import info.beldaza.beastfactions.factions.event.WarpWarmUpCancelEvent;
import info.beldaza.beastfactions.factions.event.WarpWarmUpEndEvent;
import info.beldaza.beastfactions.factions.task.manager.ITaskManager;
import info.beldaza.beastfactions.injection.annotations.LangConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import utils.StrUtils;

@Singleton
public class WarmUpListener implements Listener {

    private final ITaskManager taskManager;
    private final IConfig langConfig;

    @Inject
    public WarmUpListener(BeastFactions plugin, ITaskManager taskManager, @LangConfig IConfig langConfig){
        this.taskManager = taskManager;
        this.langConfig = langConfig;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onWarmUpRemove(WarmUpRemoveEvent event){
        // Tasks are looked up by the player's name, so this removes whichever warm-up is stored
        // under that name.
        taskManager.removeWarmUpTask(event.getfPlayer().getName());
    }

    @EventHandler
    public void onHomeWarmUpCancelEvent(HomeWarmUpCancelEvent event){
        final String path = "Commands.Faction-home-Command.warmup-cancelled";
        IFPlayer fPlayer = event.getfPlayer();
        final String message = langConfig.getConfig().getString(path);
        StrUtils.sms(fPlayer.getPlayer(), message);
    }

    @EventHandler
    public void onHomeWarmUpEnd(HomeWarmUpEndEvent event){
        // A cancelled end event stops here, so another listener can veto the teleport by
        // cancelling it first.
        if (event.isCancelled()){
            return;
        }
        Bukkit.getPluginManager().callEvent(
                new FPlayerTeleportToHomeEvent(event.getfPlayer(), event.getLocation())
        );
    }

    @EventHandler
    public void onWarpWarmUpCancelEvent(WarpWarmUpCancelEvent event){
        final String path = "Commands.Faction-warp-Command.warmup-cancelled";
        IFPlayer fPlayer = event.getfPlayer();
        final String message = langConfig.getConfig().getString(path);
        StrUtils.sms(fPlayer.getPlayer(), message);
    }

    @EventHandler
    public void onWarpWarmUpEnd(WarpWarmUpEndEvent event){
        // As with homes, a cancelled warp warm-up end fires no teleport.
        if (event.isCancelled()){
            return;
        }
        Bukkit.getPluginManager().callEvent(
                new FPlayerTeleportToWarpEvent(event.getfPlayer(), event.getWarp()));
    }
}
