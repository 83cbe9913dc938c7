/*
 * Toggles auto-claiming for the calling player. Starting requires the faction to be able to claim,
 * while stopping is always allowed. After a start, the player runs "f claim" once on the main
 * server thread, so the chunk they stand in is claimed right away rather than only when they next
 * move.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class AutoClaimSubCommand extends FSubCommand {
  public AutoClaimSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    // Only starting needs the power to claim; auto-claiming can always be stopped.
    if (!fPlayer.isAutoClaiming() && !fPlayer.getFaction().canClaim(fPlayer)) {
      String message = commandConfig.getString(path + "not-enough-power-to-autoclaim");
      StrUtils.sms(sender, message);
      return;
    }

    if (fPlayer.isAutoClaiming()) {
      fPlayer.stopAutoClaiming();
    } else {
      fPlayer.startAutoClaiming();
    }

    // The state is read again after toggling, so the message always matches the state the player
    // ends in rather than the one they started in.
    if (!fPlayer.isAutoClaiming()) {
      String message = commandConfig.getString(path + "stop-autoclaiming");
      StrUtils.sms(sender, message);
      return;
    }

    String message = commandConfig.getString(path + "start-autoclaiming");
    StrUtils.sms(sender, message);
    // The command is scheduled with runTask because performCommand must run on the main thread and
    // this subcommand may be executed asynchronously.
    Bukkit.getScheduler().runTask(plugin, () -> {
      fPlayer.getPlayer().performCommand("f claim");
    });
  }
}
