/*
 * Claims one chunk at explicit chunk coordinates in the player's current world for the player's
 * faction. The chunk must currently belong to no faction, otherwise the command returns silently.
 * Unlike the claim subcommand, no ClaimEvent is fired; the claim is added directly to the faction
 * and the claimed message is sent.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

public class ClaimAtCommand extends FSubCommand {
  public ClaimAtCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, IPermission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    // Chunk coordinates are taken from args[1] and args[2]; missing or non-numeric input quietly
    // does nothing.
    int x, z;
    try {
      x = Integer.parseInt(args[1]);
      z = Integer.parseInt(args[2]);
    } catch (NumberFormatException | ArrayIndexOutOfBoundsException ignored) {
      return;
    }

    fPlayer.getChunkWhereIAm().getX();
    fPlayer.getChunkWhereIAm().getZ();


    IFaction faction = fPlayer.getFaction();
    // The lookup uses the world name of the player's location, so coordinates always refer to the
    // world the player is in.
    IFaction factionAt = BeastFactions.getInstance().getInternalApi().getFactionAtChunkCoords(x, z, fPlayer.getLocation().getWorldName());
    if (!factionAt.isFactionless()) return;

    // The Chunk is fetched from the same world, so x and z are chunk coordinates, not block
    // coordinates.
    faction.addClaim(fPlayer.getChunkWhereIAm().getWorld().getChunkAt(x, z), fPlayer);
    String message = commandConfig.getString(path + "claimed");
    fPlayer.sms(message);

  }
}
