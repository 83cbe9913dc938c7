/*
 * Handles /f unclaim in three shapes, chosen by the second argument. A whole number hands off to
 * /f multiunclaim, run as the player. Any other word is read as a faction name, and the chunk the
 * sender stands in is unclaimed from that faction. No argument unclaims the sender's current chunk
 * from his own faction. The unclaim is requested by firing an UnclaimEvent, and the success
 * messages are sent only when no listener cancels it.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.UnclaimEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.struct.FactionPerm;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class UnclaimSubCommand extends FSubCommand {

    public UnclaimSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType,
            boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer senderFP, String[] args) {
        //f unclaim radius Faction_Name

        if(args.length > 1){
            // -1 marks an argument that did not parse. So a literal "-1" falls through to the
            // faction-name branch, while any other integer, zero and negatives included, is passed
            // on as a radius.
            int radius = -1;
            try{
                radius = Integer.parseInt(args[1]);
            } catch (NumberFormatException ignored){
            }

            if(radius != -1){
                // Copied into an effectively final local so the lambdas below may capture it.
                int finalRadius = radius;
                if(args.length == 2) {
                    // runTask moves the dispatch onto the server's main thread, since this command
                    // can be constructed with async set.
                    Bukkit.getScheduler().runTask(plugin, () -> senderFP.getPlayer().performCommand("f multiunclaim " + finalRadius));
                    return;
                }
                // With a third argument, e.g. /f unclaim 3 Red becomes f multiunclaim 3 Red; any
                // arguments after the third are dropped.
                Bukkit.getScheduler().runTask(plugin, () -> senderFP.getPlayer().performCommand("f multiunclaim " + finalRadius + " " + args[2]));
                return;
            } else {
                if(!sender.hasPermission("beastfactions.unclaim.others")){
                    sendNoPermission(sender);
                    return;
                }

                IFaction othersFac = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
                if(othersFac == null){
                    sendFactionDoesNotExist(sender, args[1]);
                    return;
                }

                // The chunk comes from where the sender stands, and must belong to othersFac.
                if(!othersFac.isSame(senderFP.getFactionWhereIAm())){
                    StrUtils.sms(sender, commandConfig.getString(path + "not-your-land"));
                    return;
                }
                // The chunk is read from the sender's location at this moment. On this path the
                // sender only gets a confirmation, and no faction broadcast is made.
                UnclaimEvent event = new UnclaimEvent(senderFP, senderFP.getPlayer().getLocation().getChunk(), othersFac);
                Bukkit.getPluginManager().callEvent(event);

                if(event.isCancelled())
                    return;

                String mess = commandConfig.getString(path + "unclaimed-others-land");
                mess = StrUtils.replacePlaceholder(mess, "{faction_name}", othersFac.getName());
                senderFP.sms(mess);
                return;
            }
        }

        if(!senderFP.hasFaction()) {
            sendNoFaction(sender);
            return;
        }

        // Beyond having a faction, the sender needs the UNCLAIM faction permission.
        if(!senderFP.hasPermission(FactionPerm.UNCLAIM)) {
            sendNoPermission(sender);
            return;
        }

        Location location = senderFP.getPlayer().getLocation();
        IFaction faction = senderFP.getFaction();

        if(!senderFP.isInOwnLand()) {
            String message = commandConfig.getString(path + "not-your-land");
            StrUtils.sms(sender, message);
            return;
        }

        // Uses the location read above, so the unclaimed chunk and the broadcast coordinates
        // match.
        UnclaimEvent event = new UnclaimEvent(senderFP, location.getChunk(), faction);
        Bukkit.getPluginManager().callEvent(event);

        if(event.isCancelled())
            return;

        String message = commandConfig.getString(path + "land-unclaimed");
        StrUtils.sms(sender, message);
        // The sender is always told; the faction broadcast depends on config.
        if(!commandConfig.getBoolean(path + "broadcast-to-faction-players"))
            return;

        String broadcastMessage = commandConfig.getString(path + "broadcast-message");
        broadcastMessage = StrUtils.replacePlaceholder(broadcastMessage, "{player_name}", senderFP.getName());
        // Block coordinates are floored, e.g. standing at x=100.7, z=-250.2 gives "X: 100, Z:
        // -251"; the sender is left out of the broadcast.
        String loc = "X: " + location.getBlockX() + ", Z: " + location.getBlockZ();
        broadcastMessage = StrUtils.replacePlaceholder(broadcastMessage, "{location}", loc);
        BroadcastUtil.broadcastToFactionMembersExcept(faction, senderFP, broadcastMessage);
    }

}
