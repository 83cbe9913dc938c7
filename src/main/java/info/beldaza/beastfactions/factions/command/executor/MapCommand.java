/*
 * Shows the faction map to a player, at a size read from the main config. If the second argument
 * is "auto", it first toggles whether the player is watching the map. Turning watching off sends a
 * reply and stops there. Turning it on sends a reply and then still sends one map.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

public class MapCommand extends FSubCommand {

    private IConfig mainConfig;

    public MapCommand(final BeastFactions plugin, final IConfig config, IConfig mainConfig, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.mainConfig = mainConfig;
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // determine auto-update or not
        if (args.length > 1 && args[1].equalsIgnoreCase("auto")) {
            // check if it's active
            if (fPlayer.isWatchingMap()) {
                fPlayer.stopWatchingMap();
                String message = commandConfig.getString(path + "auto-update-map-disabled");
                fPlayer.sms(message);
                return;
            }
            fPlayer.startWatchingMap();
            String message = commandConfig.getString(path + "auto-update-map-enabled");
            fPlayer.sms(message);
        }
        // The size comes from the main config, not from the command config that supplies the
        // messages.
        int mapSize = mainConfig.getConfig().getInt("Configuration.Factions.Map-Settings.default-map-size");
        fPlayer.sendMap(mapSize);
    }
}
