/*
 * Only switching flight on is gated; switching it off always goes through, whatever the land or
 * nearby players. The radius is read from the main config on each use. The chat text and the
 * clickable button both depend on the state read back after toggleFlight.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Toggles faction flight. Turning it on needs the sender in his faction's land with no player
 * within the main config's detection radius; a chat button runs "/f fly" again.
 */
public class FlySubCommand extends FSubCommand {

    private final IConfig mainConfig;

    public FlySubCommand(BeastFactions plugin, IConfig config, IConfig mainConfig, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.mainConfig = mainConfig;
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if (!fPlayer.isFlying()) {
            if (!fPlayer.isInOwnLand()) {
                StrUtils.sms(sender, commandConfig.getString(path + "you-are-not-in-your-faction-land"));
                return;
            }
            // A missing key reads as 0 through getInt, so a radius of 0 is then passed on.
            int radius = mainConfig.getConfig().getInt("Configuration.Factions.player-detection-radius");
            if (!fPlayer.canEnableFlightDueNearbyPlayers(radius)) {
                StrUtils.sms(sender, commandConfig.getString(path + "nearby-players"));
                return;
            }
        }
        fPlayer.toggleFlight();
        // The message follows the state after the toggle.
        if (fPlayer.isFlying()) {
            StrUtils.sms(sender, commandConfig.getString(path + "flight-mode-enabled"));
            // The button offers the opposite action, yet both buttons run the same "/f fly",
            // because the command toggles.
            StrUtils.sendJson(commandConfig.getString(path + "chat-button-stop-flying"), "", "/f fly", fPlayer);
        } else {
            StrUtils.sms(sender, commandConfig.getString(path + "flight-mode-disabled"));
            StrUtils.sendJson(commandConfig.getString(path + "chat-button-start-flying"), "", "/f fly", fPlayer);
        }
    }
}
