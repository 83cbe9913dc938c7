/*
 * execute branches on the second argument: "cancel" leads to the withdrawal path, and anything
 * else is taken as a player name. Both paths run their checks, fire the event, then send the
 * texts. The sender gets a text, and so does the invited player (only if online when cancelling).
 * A new invitation also goes to the other faction members and adds a clickable join button. All
 * texts come from the command's Lang block through message, which fills {player_name}.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.InvitationCancelledEvent;
import info.beldaza.beastfactions.factions.event.InvitationSentEvent;
import info.beldaza.beastfactions.factions.invitation.IInvitationManager;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * "/f invite <player>" invites an online player to the sender's faction; "/f invite cancel
 * <player>" withdraws the invitation. The invitation manager is updated by the events' handlers.
 */
public class InviteSubCommand extends FSubCommand {

    private final IInvitationManager invitationManager;

    public InviteSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission, IInvitationManager invitationManager) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.invitationManager = invitationManager;
    }

    /**
     * Looks up path + key and fills {player_name}; for key "already-invited" and name Alex, it
     * reads path + "already-invited" and puts Alex in place of the placeholder.
     */
    private String message(String key, String playerName) {
        return StrUtils.replacePlaceholder(commandConfig.getString(path + key), "{player_name}", playerName);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // args[0] is the sub-command itself, so fewer than two means no target was typed and the
        // usage text is sent.
        if (args.length < 2) {
            sendFormats(sender);
            return;
        }
        IFaction faction = fPlayer.getFaction();

        // The word cancel is matched ignoring case before any name lookup, so it always selects
        // the withdrawal branch.
        if (args[1].equalsIgnoreCase("cancel")) {
            if (args.length < 3) {
                StrUtils.sms(sender, commandConfig.getString(path + "invitation-cancel-format"));
                return;
            }
            IFPlayer invited = BeastFactions.getInstance().getInternalApi().getFPlayer(args[2]);
            // An unknown name and a player with no pending invitation from this faction get the
            // same not-invited reply; the player being cancelled may be offline.
            if (invited == null || !invitationManager.isInvited(faction, invited)) {
                StrUtils.sms(sender, message("not-invited", args[2]));
                return;
            }
            Bukkit.getPluginManager().callEvent(new InvitationCancelledEvent(invited, fPlayer, faction));
            StrUtils.sms(sender, message("invitation-cancelled", invited.getName()));
            if (invited.isOnline()) {
                String mess = message("invitation-cancelled-receiver", fPlayer.getName());
                // Here {player_name} is the one cancelling and {faction_name} is the sender's
                // faction.
                invited.sms(StrUtils.replacePlaceholder(mess, "{faction_name}", faction.getName()));
            }
            return;
        }

        IFPlayer invited = BeastFactions.getInstance().getInternalApi().getFPlayer(args[1]);
        if (invited == null || !invited.isOnline()) {
            StrUtils.sms(sender, message("offline-player", args[1]));
            return;
        }
        // Members of the sender's own faction are checked before any faction at all, so they get
        // the more specific message.
        if (invited.isInFaction(faction)) {
            StrUtils.sms(sender, message("player-is-in-your-faction", invited.getName()));
            return;
        }
        if (invited.hasFaction()) {
            StrUtils.sms(sender, message("player-already-has-faction", invited.getName()));
            return;
        }
        if (invitationManager.isInvited(faction, invited)) {
            StrUtils.sms(sender, message("already-invited", invited.getName()));
            return;
        }
        // A faction read back from SQL has no stored max (0): it is not held to a limit.
        if (faction.getMaxPlayers() > 0 && faction.getSize() >= faction.getMaxPlayers()) {
            StrUtils.sms(sender, commandConfig.getString(path + "max-players-reached"));
            return;
        }

        // No expire time is configured; 0 keeps the invitation until it is accepted or cancelled.
        Bukkit.getPluginManager().callEvent(new InvitationSentEvent(invited, fPlayer, faction, 0));
        StrUtils.sms(sender, message("player-invited", invited.getName()));

        String broadcast = message("broadcast-invited", invited.getName());
        broadcast = StrUtils.replacePlaceholder(broadcast, "{sender_name}", fPlayer.getName());
        // The sender is left out because he already got player-invited.
        BroadcastUtil.broadcastToFactionMembersExcept(faction, fPlayer, broadcast);

        String invitedMessage = message("you-were-invited", fPlayer.getName());
        invited.sms(StrUtils.replacePlaceholder(invitedMessage, "{faction_name}", faction.getName()));
        String button = commandConfig.getString(path + "click-to-join-button");
        // The button's command is "/f accept " plus the faction name, for example "/f accept
        // Ghosts".
        StrUtils.sendJson(button, "", "/f accept " + faction.getName(), invited);
    }
}
