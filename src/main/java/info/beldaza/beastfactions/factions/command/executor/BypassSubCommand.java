/*
 * Toggles admin bypass for the sender, with no message on success. The permission is checked on
 * the sender itself, apart from any permission given to the constructor. The accept subcommand
 * reads this flag to let a bypassing player join any faction without an invitation.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

public class BypassSubCommand extends FSubCommand {
  public BypassSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    if (!sender.hasPermission("beastfactions.admin-bypass")) {
      sendNoPermission(sender);
      return;
    }

    if (fPlayer.isAdminBypassing()) {
      fPlayer.stopAdminBypassing();
    } else {
      fPlayer.startAdminBypassing();
    }
  }
}
