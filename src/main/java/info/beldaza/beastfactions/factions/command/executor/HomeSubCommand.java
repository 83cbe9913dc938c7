/*
 * Steps run in this order: a home must be set, a player who can bypass teleports at once through
 * the event, a player with a running warm-up is ignored, and otherwise a HomeWarmUpTask starts
 * with the Lang warm-up value. The task manager keys warm-ups by the sender's name, which is also
 * how a duplicate is detected.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FPlayerTeleportToHomeEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.task.HomeWarmUpTask;
import info.beldaza.beastfactions.factions.task.manager.ITaskManager;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Teleports the sender to his faction's home after the configured warm-up, or at once when he can
 * bypass warm-ups. The teleport is done by the handler of FPlayerTeleportToHomeEvent.
 */
public class HomeSubCommand extends FSubCommand {

    private final ITaskManager taskManager;

    public HomeSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission, ITaskManager taskManager) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.taskManager = taskManager;
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        Location home = fPlayer.getFaction().getHomeLocation();
        if (home == null) {
            StrUtils.sms(sender, commandConfig.getString(path + "home-not-set"));
            return;
        }
        if (fPlayer.canBypassWarmUps()) {
            // Bypass skips both the warm-up and the task registry, so it works even while a
            // warm-up for this player is still running.
            Bukkit.getPluginManager().callEvent(new FPlayerTeleportToHomeEvent(fPlayer, home));
            return;
        }
        // One warm-up per player: while one runs, a new request is ignored.
        if (taskManager.warmUpTaskExists(sender.getName())) return;

        // A missing warmup key reads as 0; the same number is shown as {time}, so 5 puts "5" into
        // the starting-warmup text.
        int warmUp = commandConfig.getInt(path + "warmup");
        taskManager.addAndStartWarmUpTask(sender.getName(), new HomeWarmUpTask(warmUp, plugin, fPlayer, home));
        String message = commandConfig.getString(path + "starting-warmup");
        StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{time}", warmUp + ""));
    }
}
