/*
 * Sets the faction home. The sender must stand in his faction's own land. A FactionHomeSetEvent
 * with the faction and the player's current location is then fired, and unless it is cancelled the
 * sender gets a confirmation. When broadcast-home-set is true, the configured broadcast with
 * {player_name} filled in also goes to the faction's members other than the sender.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionHomeSetEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Sets the faction home at the sender's location, which must be in his faction's land; the home
 * is stored by the handler of FactionHomeSetEvent.
 */
public class SetHomeSubCommand extends FSubCommand {

    public SetHomeSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // Refused outside own land before any event is fired.
        if (!fPlayer.isInOwnLand()) {
            StrUtils.sms(sender, commandConfig.getString(path + "not-your-faction"));
            return;
        }
        IFaction faction = fPlayer.getFaction();
        // The location is taken when the command runs, so the home is exactly where the player
        // stands at that moment.
        FactionHomeSetEvent event = new FactionHomeSetEvent(faction, fPlayer.getPlayer().getLocation());
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;

        StrUtils.sms(sender, commandConfig.getString(path + "home-set"));
        if (commandConfig.getBoolean(path + "broadcast-home-set")) {
            String message = commandConfig.getString(path + "broadcast-message");
            message = StrUtils.replacePlaceholder(message, "{player_name}", fPlayer.getName());
            // The sender is passed as the member to skip, since he already got the home-set
            // message.
            BroadcastUtil.broadcastToFactionMembersExcept(faction, fPlayer, message);
        }
    }
}
