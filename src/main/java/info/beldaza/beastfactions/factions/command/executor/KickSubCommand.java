/*
 * Handles the kick subcommand by running three checks in turn: the named player exists, belongs to
 * the sender's faction and ranks below the sender. The first check that fails sends its configured
 * message and stops. When all pass, it fires FPlayerKickedEvent with target, kicker and faction,
 * confirms to the sender and, if the target is online, tells the target who kicked him and from
 * which faction.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FPlayerKickedEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * "/f kick <player>" removes a member of lower priority than the sender from his faction; the
 * removal is done by the handler of FPlayerKickedEvent.
 */
public class KickSubCommand extends FSubCommand {

    public KickSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // args[1] holds the player name, so with fewer than two entries only the usage formats are
        // sent.
        if (args.length < 2) {
            sendFormats(sender);
            return;
        }
        // Read once and reused: the membership check, the event and the {faction_name} text after
        // the event all use this same faction object.
        IFaction faction = fPlayer.getFaction();
        IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(args[1]);
        if (target == null) {
            StrUtils.sms(sender, commandConfig.getString(path + "player-does-not-exist"));
            return;
        }
        if (!target.isInFaction(faction)) {
            String message = commandConfig.getString(path + "player-is-not-in-your-faction");
            StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{player_name}", target.getName()));
            return;
        }
        if (!fPlayer.hasMorePriorityThan(target)) {
            StrUtils.sms(sender, commandConfig.getString(path + "cant-kick-that-member"));
            return;
        }

        // The event is fired before any message, so the removal done by its handler has already
        // run when the sender is told.
        Bukkit.getPluginManager().callEvent(new FPlayerKickedEvent(target, fPlayer, faction));

        String message = commandConfig.getString(path + "kicked-player");
        StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{player_name}", target.getName()));
        // Offline targets get no notice, but the sender's confirmation above is sent either way.
        if (target.isOnline()) {
            String kicked = commandConfig.getString(path + "you-got-kicked");
            kicked = StrUtils.replacePlaceholder(kicked, "{player_name}", fPlayer.getName());
            kicked = StrUtils.replacePlaceholder(kicked, "{faction_name}", faction.getName());
            target.sms(kicked);
        }
    }
}
