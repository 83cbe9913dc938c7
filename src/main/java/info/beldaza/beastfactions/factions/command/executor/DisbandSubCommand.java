/*
 * Disbands the player's faction with a two-step confirmation. The first call sets a per-player
 * disbanding flag, schedules it to clear after 400 ticks, and sends a clickable message that runs
 * "/f disband" again. A second call while the flag is still set fires a cancellable
 * FactionDisbandEvent and reports success.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionDisbandEvent;
import info.beldaza.beastfactions.factions.event.FactionEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class DisbandSubCommand extends FSubCommand {

  public DisbandSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    // The faction is read up front but only used by the confirmation step.
    IFaction faction = fPlayer.getFaction();
    if (!fPlayer.isDisbanding()) {
      fPlayer.startDisbanding();
      // The delay is in ticks, so 20 * 20 gives 20 seconds at the standard 20 ticks per second;
      // the clear runs off the main thread.
      Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, () -> {
        fPlayer.stopDisbanding();
      }, 20 * 20L); // 20 seconds

      String click = commandConfig.getString(path + "click-to-confirm-disband-message");
      StrUtils.sendJson(click, "", "/f disband", fPlayer);
      return;
    }

    FactionEvent event = new FactionDisbandEvent(fPlayer.getPlayer(), fPlayer, faction);
    Bukkit.getPluginManager().callEvent(event);
    // If the event is cancelled the flag stays set, so another call before the timeout fires the
    // event again without a new prompt.
    if (event.isCancelled()) return;
    fPlayer.stopDisbanding();
    String message = commandConfig.getString(path + "success-message");
    StrUtils.sms(sender, message);
  }
}
