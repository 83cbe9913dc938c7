/*
 * Handles the claim subcommand in three ways chosen by args[1]. A number delegates to "f
 * multiclaim"; a non-number that names an existing faction claims the current chunk on that
 * faction's behalf; no argument, or an unknown name, claims the current chunk for the player's own
 * faction. The own-faction path runs checks in a fixed order (membership, power, already owned,
 * protected default faction, overclaim, world border) and stops at the first failure with a config
 * message. Claims are made by firing a cancellable ClaimEvent; this method never adds the claim
 * itself, then it reports success and may broadcast to faction members.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.ClaimEvent;
import info.beldaza.beastfactions.factions.event.FPlayerAbstractEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChunkSnapshot;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

import utils.StrUtils;

public class ClaimSubCommand extends FSubCommand {

  public ClaimSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
  }

  /**
   * Shared by the default-faction and non-overclaimable branches, so both report the same message;
   * the chunk owner's name is formatted relative to the player's faction.
   */
  private void sendStrongEnough(IFPlayer fPlayer, YamlConfiguration configuration, IFaction playerFaction, IFaction faction) {
    String message = configuration.getString(path + "faction-has-enough-power");
    String nameColorFormatted = faction.getNameColorFormattedWithFaction(playerFaction);
    message = StrUtils.replacePlaceholder(message, "{faction_name_color_formatted}", nameColorFormatted);
    fPlayer.sms(message);

  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    if (args.length >= 2) {
      boolean uniclaim = false;
      int number = 1;
      try {
        // Any parse failure, such as a faction name, is taken as a single-chunk claim; a number
        // leaves uniclaim false and goes to multiclaim.
        number = Integer.parseInt(args[1]);
      } catch (NumberFormatException ignored) {
        uniclaim = true;
      }

      if (!uniclaim) {
        int finalNumber = number;
        // Scheduled with runTask because performCommand must run on the main thread. For example
        // "/f claim 3" runs "f multiclaim 3" and "/f claim 3 2" runs "f multiclaim 3 2"; with four
        // or more arguments neither branch matches and nothing runs.
        Bukkit.getScheduler().runTask(plugin, () -> {
          if (args.length == 2) {
            fPlayer.getPlayer().performCommand("f multiclaim " + finalNumber);
          }
          if (args.length == 3) {
            fPlayer.getPlayer().performCommand("f multiclaim " + finalNumber + " " + args[2]);
          }
        });
        return;
      }

      // A name that matches no faction falls out of this block into the normal own-faction claim
      // below.
      IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
      if (faction != null) {
        // Claiming for another faction skips every power, overclaim and border check below; only
        // this permission guards it.
        if (!sender.hasPermission("beastfactions.claim.others")) {
          sendNoPermission(sender);
          return;
        }
        ClaimEvent event = new ClaimEvent(fPlayer, fPlayer.getLocation().getLocation().getChunk(), faction);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        String claimedForOthers = commandConfig.getString(path + "claimed-for-others");
        claimedForOthers = StrUtils.replacePlaceholder(claimedForOthers, "{faction_name}", faction.getName());
        fPlayer.sms(claimedForOthers);
        return;
      }
    }


    // This check is needed here because the claim-for-others path above runs without a faction.
    if (!fPlayer.hasFaction()) {
      sendNoFaction(sender);
      return;
    }

    ChunkSnapshot chunk = fPlayer.getLocation().getLocation().getChunk().getChunkSnapshot();
    // The owner is looked up from a chunk snapshot's coordinates and world name; an unclaimed
    // chunk is expected to return a factionless faction, not null, since its methods are called
    // below.
    IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionAtChunkCoords(chunk.getX(), chunk.getZ(), chunk.getWorldName());
    IFaction playerFaction = fPlayer.getFaction();

    if (!playerFaction.canClaim(fPlayer)) {
      String message = commandConfig.getString(path + "not-enough-power");
      StrUtils.sms(sender, message);
      return;
    }

    // IDs are compared as numbers, so this holds even when the two faction objects are different
    // instances.
    if (faction.getId() == fPlayer.getFaction().getId()) {
      String message = commandConfig.getString(path + "chunk-already-claimed");
      StrUtils.sms(sender, message);
      return;
    }

    // Default factions other than the factionless one are treated as unclaimable regardless of
    // power, for example a zone owned by a built-in faction.
    if (faction.isDefaultFaction() && !faction.isFactionless()) {
      sendStrongEnough(fPlayer, commandConfig, playerFaction, faction);
      return;
    }

    if (!faction.canBeOverClaimed()) {
      sendStrongEnough(fPlayer, commandConfig, playerFaction, faction);
      return;
    }

    if (fPlayer.isOutsideBorder()) {
      String err = commandConfig.getString(path + "claim-outside-border");
      fPlayer.sms(err);
      return;
    }

    FPlayerAbstractEvent event = new ClaimEvent(fPlayer, fPlayer.getPlayer().getLocation().getChunk(), playerFaction);
    Bukkit.getPluginManager().callEvent(event);
    if (event.isCancelled()) return;

    String message = commandConfig.getString(path + "success-message");
    String nameColorFormatted = faction.getNameColorFormattedWithFaction(playerFaction);
    message = StrUtils.replacePlaceholder(message, "{faction_name_color_formatted}", nameColorFormatted);
    StrUtils.sms(sender, message);

    // The broadcast goes to every member except the claiming player, who already got the success
    // message.
    if (commandConfig.getBoolean(path + "broadcast-to-faction-players")) {
      String broadcastMessage = commandConfig.getString(path + "broadcast-message");
      broadcastMessage = StrUtils.replacePlaceholder(broadcastMessage, "{player_name}", sender.getName());
      broadcastMessage = StrUtils.replacePlaceholder(broadcastMessage, "{faction_name_color_formatted}", nameColorFormatted);
      BroadcastUtil.broadcastToFactionMembersExcept(playerFaction, fPlayer, broadcastMessage);
    }


  }
}
