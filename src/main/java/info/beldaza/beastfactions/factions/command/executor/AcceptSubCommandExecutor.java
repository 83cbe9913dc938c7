/*
 * Handles the accept subcommand (also reachable as join or enter), which lets a player join the
 * faction named in args[1]. A player in admin bypass joins any existing faction directly through a
 * FactionJoinEvent, with no invitation needed and no message. Otherwise the invitation manager
 * must report an invitation from that faction, and an InvitationAcceptedEvent is fired. Every
 * other case, including an unknown faction name, gets the not-invited message.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionJoinEvent;
import info.beldaza.beastfactions.factions.event.InvitationAcceptedEvent;
import info.beldaza.beastfactions.factions.invitation.IInvitationManager;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class AcceptSubCommandExecutor extends FSubCommand {

  private IInvitationManager invitationManager;

  /**
   * The invitation manager is injected rather than looked up, so the invitation checks in execute
   * use whatever instance the caller registers.
   */
  public AcceptSubCommandExecutor(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission, IInvitationManager invitationManager) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    this.invitationManager = invitationManager;
    addAlias("join");
    addAlias("enter");
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {

    if (args.length < 2) {
      sendFormats(sender);
      return;
    }
    // Null here means no faction has that name; both branches below test for null, so an unknown
    // name falls through to the not-invited message.
    IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
    // Bypass is checked before the invitation, so an admin in bypass never reaches the invitation
    // path even when invited.
    if (faction != null && fPlayer.isAdminBypassing()) {
      Bukkit.getPluginManager().callEvent(new FactionJoinEvent(fPlayer.getPlayer(), fPlayer, faction));
      return;
    }

    if (faction != null && invitationManager.isInvited(faction, fPlayer)) {
      // The second constructor argument is passed as null; the event's cancelled state is not
      // read, so the confirmation below is sent whatever listeners do.
      Bukkit.getPluginManager().callEvent(new InvitationAcceptedEvent(fPlayer, null, faction));
      String message = commandConfig.getString(path + "you-accepted-the-invitation");
      message = StrUtils.replacePlaceholder(message, "{faction_name}", faction.getName());
      StrUtils.sms(sender, message);
      return;
    }

    String message = commandConfig.getString(path + "you-are-not-invited");
    StrUtils.sms(sender, message);

  }
}
