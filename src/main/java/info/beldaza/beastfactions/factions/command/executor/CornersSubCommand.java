/*
 * Lists the four corners of a world border and which faction owns the land at each. With no
 * argument the player's current world is used; one argument names a world, and more arguments show
 * the formats. Corners are centre plus or minus half the border size on both axes, each sent
 * through a config format with the owner's name coloured relative to the player's faction.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class CornersSubCommand extends FSubCommand {

  public CornersSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
    super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    addAlias("corner");
    addAlias("cornerlist");
  }

  @Override
  public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
    if (args.length > 2) {
      sendFormats(sender);
      return;
    }

    World world = fPlayer.getLocation().getWorld();

    // A name that matches no loaded world makes getWorld return null, which is handled below.
    if (args.length == 2) {
      world = Bukkit.getWorld(args[1]);
    }

    if (world == null) {
      String err = commandConfig.getString(path + "world-not-found");
      err = StrUtils.replacePlaceholder(err, "{world_name}", args[1]);
      fPlayer.sms(err);
      return;
    }


    WorldBorder worldBorder = world.getWorldBorder();
    double size = worldBorder.getSize();
    // Half the size is truncated to an int; for example, a size of 1001 centred at (0, 0) gives
    // radius 500 and corners at (500, 500), (-500, 500), (500, -500) and (-500, -500).
    int radius = (int) (size / 2);
    int centerX = worldBorder.getCenter().getBlockX();
    int centerZ = worldBorder.getCenter().getBlockZ();

    List<Location> corners = new ArrayList<>();

    // Y is fixed at 0 because only X and Z matter for ownership and display.
    corners.add(new Location(world, centerX + radius, 0, centerZ + radius));
    corners.add(new Location(world, centerX - radius, 0, centerZ + radius));
    corners.add(new Location(world, centerX + radius, 0, centerZ - radius));
    corners.add(new Location(world, centerX - radius, 0, centerZ - radius));

    String header = commandConfig.getString(path + "header-message");
    header = StrUtils.replacePlaceholder(header, "{world_name}", world.getName());

    // Blank lines frame the header to space the list apart in chat.
    fPlayer.sms(" ");
    fPlayer.sms(header);
    fPlayer.sms(" ");
    fPlayer.sms(" ");

    String format = commandConfig.getString(path + "format-message");

    for (Location location : corners) {
      String frmt = StrUtils.replacePlaceholder(format, "{location}", locToString(location));
      IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionAtLocation(location);
      frmt = StrUtils.replacePlaceholder(frmt, "{faction_name_color_formatted}", faction.getNameColorFormattedWithFaction(fPlayer.getFaction()));
      fPlayer.sms(frmt);
      fPlayer.sms(" ");
    }

  }

  /**
   * Location coordinates are doubles, so the text reads like "X: 500.0, Z: -500.0".
   */
  private String locToString(Location location) {
    return "X: " + location.getX() + ", Z: " + location.getZ();
  }
}
