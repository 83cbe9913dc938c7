/*
 * Handles leaving a faction. The owner gets a configured refusal. For anyone else a
 * FactionLeaveEvent is fired with his player, his faction-player record and his faction, and the
 * success message is sent only if no listener cancelled it.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionEvent;
import info.beldaza.beastfactions.factions.event.FactionLeaveEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Leaves the sender's faction; the owner is refused. Leaving itself is done by the handler of
 * FactionLeaveEvent.
 */
public class LeaveSubCommand extends FSubCommand {

    public LeaveSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // Checked first, so no leave event is ever fired for an owner.
        if (fPlayer.isOwner()) {
            StrUtils.sms(sender, commandConfig.getString(path + "you-are-the-owner"));
            return;
        }
        FactionEvent event = new FactionLeaveEvent(fPlayer.getPlayer(), fPlayer, fPlayer.getFaction());
        Bukkit.getPluginManager().callEvent(event);
        // A cancelled event ends the command without any message to the sender.
        if (event.isCancelled()) return;
        StrUtils.sms(sender, commandConfig.getString(path + "success-message"));
    }
}
