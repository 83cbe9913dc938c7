/*
 * Lists members of the player's own faction within a radius read from the main config. It prints
 * one formatted line per player with their name and distance, or a single message when nobody is
 * near.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.HashMap;
import java.util.List;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class NearSubCommand extends FSubCommand {

    private IConfig mainConfig;

    public NearSubCommand(final BeastFactions plugin, final IConfig config, IConfig mainConfig, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.mainConfig = mainConfig;
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // Finding and filtering nearby players is left to getNearbyPlayersOfSameFaction; this
        // method only formats the result.
        int radius = mainConfig.getConfig().getInt("Near-Command-Settings.radius");
        List<IFPlayer> players = fPlayer.getNearbyPlayersOfSameFaction(radius);
        String playerFormat = commandConfig.getString(path + "player-format");
        if (players.isEmpty()) {
            String mess = commandConfig.getString(path + "no-near-players");
            fPlayer.sms(mess);return;
        }
        for (IFPlayer player : players) {
            // A new map for each player keeps each line's placeholders separate. The keys are
            // written without braces for craftMessageWithPlaceHolders.
            HashMap<String, String> placeholders = new HashMap<>();
            placeholders.put("player_name", player.getName());
            // The distance is printed exactly as distanceTo returns it, with no rounding here.
            placeholders.put("blocks", player.getLocation().distanceTo(fPlayer.getLocation())+"");
            // Each entry has a blank line before and after it, so two players produce six lines.
            fPlayer.sms(" ");
            fPlayer.sms(StrUtils.craftMessageWithPlaceHolders(playerFormat, placeholders));
            fPlayer.sms(" ");
        }
    }
}
