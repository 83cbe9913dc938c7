/*
 * Switches the player's faction chat mode from a prefix in args[1]. A prefix of "f" starts with
 * the own-faction relation, a prefix of "p" selects public chat, and any relation name in the
 * faction's relation map that starts with the prefix (case-insensitive) overrides the relation.
 * The chosen relation must have a chat mode. A cancellable ChatModeChangeEvent then carries the
 * new mode, which is null for public chat, and the player is told the mode name in the relation's
 * colour.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.ChatModeChangeEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class ChatSubCommand extends FSubCommand {

  public ChatSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    addAlias("c");
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    if (args.length < 2) {
      sendFormats(sender);
      return;
    }
    IChatMode chatMode = null;
    IFaction faction = fPlayer.getFaction();
    IRelation relation = null;
    boolean publicChat = false;
    // This match is case-sensitive, unlike the loop below; "F" does not select the own relation
    // here.
    if (args[1].startsWith("f")) {
      relation = BeastFactions.getInstance().getInternalApi().getOwnRelation();
    }

    // Public chat wins even if a relation was also matched; for example, "p" with a relation named
    // "peace" still yields public chat.
    if (args[1].startsWith("p")) publicChat = true;

    // No break: when several relation names share the prefix, the last one in the map's iteration
    // order is kept.
    for (String relName : faction.getRelations().keySet()) {
      if (relName.toLowerCase().startsWith(args[1].toLowerCase())) {
        relation = BeastFactions.getInstance().getInternalApi().getRelation(relName);
      }
    }

    if (relation == null && !publicChat) {
      String error = commandConfig.getString(this.path + "unknown-chat-mode");
      fPlayer.sms(error);
      return;
    }

    if (!publicChat && !relation.hasChatMode()) {
      String error = commandConfig.getString(this.path + "relation-has-not-chat-mode");
      fPlayer.sms(error);
      return;
    }

    // For public chat, chatMode stays null and that null is what the event carries.
    if (!publicChat) {
      chatMode = relation.getChatMode();
    }


    ChatModeChangeEvent event = new ChatModeChangeEvent(fPlayer, chatMode);
    Bukkit.getPluginManager().callEvent(event);
    // A cancelled event stops the method before any confirmation is sent.
    if (event.isCancelled()) return;

    String message = commandConfig.getString(this.path + "chat-mode-changed");
    HashMap<String, String> placeholders = new HashMap<>();
    if (!publicChat) {
      placeholders.put("chat_mode", relation.getColour() + relation.getName());
    } else {
      placeholders.put("chat_mode", "public");
    }
    message = StrUtils.craftMessageWithPlaceHolders(message, placeholders);
    fPlayer.sms(message);
  }
}
