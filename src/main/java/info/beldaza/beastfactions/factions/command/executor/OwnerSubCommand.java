/*
 * Lists, adds or removes owners of the claim the player stands in. Every branch needs the claim
 * that the player's own faction holds at the player's location. With one argument it lists the
 * owners. With three, the second argument chooses add or remove and the third names the player.
 * The change is made by firing an AddOwnerToClaimEvent or a RemoveOwnerFromClaimEvent. Only one or
 * three arguments lead to a reply.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.event.AddOwnerToClaimEvent;
import info.beldaza.beastfactions.factions.event.RemoveOwnerFromClaimEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.struct.FactionPerm;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class OwnerSubCommand extends FSubCommand {

    public OwnerSubCommand(final BeastFactions plugin, final IConfig config, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final IPermission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @SuppressWarnings("all")
    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        IFaction faction = fPlayer.getFaction();
        IClaim claim = faction.getClaimAt(fPlayer.getLocation());
        // A null claim means the player's faction holds no claim at this spot.
        if (claim == null) {
            String err = commandConfig.getString(path + "not-your-faction");
            fPlayer.sms(err);return;
        }

        if (args.length == 1) {
            List<IFPlayer> owners = claim.getOwners();
            String msg;
            if(owners.isEmpty()) {
                msg = commandConfig.getString(path + "no-owners");
            } else {
                StringBuilder builder = new StringBuilder();
                // Names are joined with a space after each one, so two owners give "Alex Sam "
                // with a trailing space.
                owners.forEach(o -> builder.append(o.getName()).append(" "));
                msg = commandConfig.getString(path + "owners-format");
                msg = StrUtils.replacePlaceholder(msg, "{owners}", builder.toString());
            }
            fPlayer.sms(msg);return;
        }

        if (args.length == 3) {

            IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(args[2]);
            if (target == null) {
                String err = commandConfig.getString(path + "player-does-not-exist");
                err = StrUtils.replacePlaceholder(err, "{player_name}", args[2]);
                fPlayer.sms(err);
                return;
            }
            // A target ranked above the player is refused. The equality test lets a player name
            // themselves without the rank check blocking them.
            if (target.hasMorePriorityThan(fPlayer) && !target.equals(fPlayer)) {
                String err = commandConfig.getString(path + "cant-manage-that-player");
                err = StrUtils.replacePlaceholder(err, "{player_name}", args[2]);
                fPlayer.sms(err);
                return;
            }

            // Stays null when the action word is neither add nor remove, which leads to the usage
            // message below.
            String msg = null;
            HashMap<String, String> placeholders = new HashMap<>();
            // The key is written without braces, as the map-based craftMessageWithPlaceHolders
            // call below needs.
            placeholders.put("owner", target.getName());
            if (args[1].equalsIgnoreCase("add")) {
                if (!fPlayer.hasPermission(FactionPerm.ADD_LAND_OWNERS)) {
                    sendNoPermission(sender);return;
                }
                // Listeners of this event apply the new owner; this method only picks the reply.
                Bukkit.getPluginManager().callEvent(new AddOwnerToClaimEvent(faction, target, claim));
                msg = commandConfig.getString(path + "owner-added");
            }
            if (args[1].equalsIgnoreCase("remove")) {
                if (!fPlayer.hasPermission(FactionPerm.REMOVE_LAND_OWNERS)) { sendNoPermission(sender);return; }
                Bukkit.getPluginManager().callEvent(new RemoveOwnerFromClaimEvent(faction, target, claim));
                msg = commandConfig.getString(path + "owner-removed");
            }

            // Reached with null only for an unknown action word, since each permission failure has
            // already returned.
            if (msg == null) {
                sendFormats(sender);return;
            }
            msg = StrUtils.craftMessageWithPlaceHolders(msg, placeholders);
            fPlayer.sms(msg);
        }
    }
}
