/*
 * Creates a new faction owned by the player from the name in args[1]. The checks run in order: the
 * name is given, no faction already has it, the player has no faction, and the name is 4 to 16
 * characters inclusive. The faction is built with a fresh ID from the internal API, the player as
 * member and owner, and handed to a cancellable FactionCreateEvent; apart from that event, nothing
 * here stores it.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Faction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionCreateEvent;
import info.beldaza.beastfactions.factions.event.FactionEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class CreateSubCommand extends FSubCommand {


  public CreateSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
  }

  /**
   * IDs come from the internal API so each new faction gets a number it has not handed out before.
   */
  private long generateId() {
    return BeastFactions.getInstance().getInternalApi().generateNewIdForFaction();
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    IBeastFactionsInternalAPI api = BeastFactions.getInstance().getInternalApi();
    if (args.length < 2) {
      fPlayer.sms(commandConfig.getString(path + "wrong-name-format"));
      return;
    }

    // The existence check comes before the length check, so a taken name that is too long reports
    // that it already exists.
    if (api.getFactionFromName(args[1]) != null) {
      String message = commandConfig.getString(path + "faction-already-exists");
      message = StrUtils.replacePlaceholder(message, "{faction_name}", args[1]);
      StrUtils.sms(sender, message);
      return;
    }

    if (fPlayer.hasFaction()) {
      String message = commandConfig.getString(path + "you-already-have-faction");
      StrUtils.sms(sender, message);
      return;
    }

    // For example, "abc" (3 characters) and a 17-character name both fall through to the
    // wrong-name-format message, while "abcd" passes.
    if (args[1].length() >= 4 && args[1].length() <= 16) {
      Faction faction = new Faction();
      faction.setName(args[1]);
      faction.setId(generateId());
      faction.addFPlayer(fPlayer);
      // The owner is stored as the player's UUID in string form.
      faction.setOwner(fPlayer.getUuid().toString());

      FactionEvent event = new FactionCreateEvent(fPlayer.getPlayer(), fPlayer, faction);
      Bukkit.getPluginManager().callEvent(event);
      // A cancelled event leaves the player without any message.
      if (event.isCancelled()) return;
      String message = commandConfig.getString(path + "success-message");
      message = StrUtils.replacePlaceholder(message, "{faction_name}", args[1]);
      StrUtils.sms(sender, message);
      return;
    }

    String err = commandConfig.getString(path + "wrong-name-format");
    fPlayer.sms(err);


  }
}
