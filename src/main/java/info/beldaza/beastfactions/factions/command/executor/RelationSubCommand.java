/*
 * Handles the faction relation subcommand in three shapes chosen by the argument count. With one
 * name, it reports the relation between the sender and a player or faction. With a name and a
 * relation, it either fires a RelationChangeEvent at once or opens a request. With accept/deny and
 * a name, it answers a pending request. Requests are tracked through the injected
 * IRelationManager, keyed by the ordered pair of requester then receiver. Names are resolved
 * through the plugin's internal API, and all reply texts are config strings read from this
 * command's path.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.RelationChangeEvent;
import info.beldaza.beastfactions.factions.event.RelationRequestAcceptedEvent;
import info.beldaza.beastfactions.factions.event.RelationRequestDeniedEvent;
import info.beldaza.beastfactions.factions.event.RelationRequestEvent;
import info.beldaza.beastfactions.factions.relation.IRelationManager;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class RelationSubCommand extends FSubCommand {

    /**
     * Holds pending relation requests. In this class it is only used to test for and fetch
     * requests; relations themselves are never set through it here.
     */
    private IRelationManager relationManager;

    public RelationSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission, IRelationManager relationManager) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.relationManager = relationManager;
        addAlias("rel");
        addAlias("relations");
        addAlias("r");
    }

    /**
     * Fills the {rel_name} placeholder with the relation's colour code followed by its name, then
     * sends the text to the sender.
     */
    private void sendMessage(IRelation relation, String message, CommandSender sender) {
        message = StrUtils.replacePlaceholder(message, "{rel_name}", relation.getColour() + relation.getName());
        StrUtils.sms(sender, message);
    }

    /**
     * Echoes the unresolved word back through the {target_name} placeholder. Used whenever a word
     * matches neither a player nor a faction.
     */
    private void sendTargetNotFound(IFPlayer fPlayer, String target) {
        String message = commandConfig.getString(path + "target-not-found");
        message = StrUtils.replacePlaceholder(message, "{target_name}", target);
        fPlayer.sms(message);
    }

    /**
     * Used when the named player exists but belongs to no faction.
     */
    private void sendHasNoFac(IFPlayer fPlayer) {
        String error = commandConfig.getString(path + "target-player-has-no-faction");
        fPlayer.sms(error);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // With two arguments, args[1] is the name to look up and args[0] is not read here. Only
        // viewing a relation needs no permission check in this method.
        if(args.length == 2) {
            // The player lookup comes first, so a word that names both a player and a faction
            // reports the relation with the player.
            IFPlayer targetPlayer = BeastFactions.getInstance().getInternalApi().getFPlayer(args[1]);
            String message = commandConfig.getString(path + "relation-with-your-faction");
            if(targetPlayer != null) { //Relation with player
                IRelation relation = fPlayer.getRelationWith(targetPlayer);
                sendMessage(relation, message, sender);
                return;
            }
            IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
            if(faction != null) { //Relation with faction
                // Asks the target faction for its relation toward the sender's faction.
                IRelation relation = faction.getRelationWith(fPlayer.getFaction());
                sendMessage(relation, message, sender);
                return;
            }
            //Neither a player nor a faction was found
            sendTargetNotFound(fPlayer, args[1]);
            return;
        }
        // Three arguments mean either <name> <relation>, to set or request a relation, or
        // accept|deny <name>, to answer a request. The words yes and no work as synonyms for
        // accept and deny.
        if(args.length == 3) {
            boolean accept = args[1].equalsIgnoreCase("accept") || args[1].equalsIgnoreCase("yes");
            boolean deny = args[1].equalsIgnoreCase("deny") || args[1].equalsIgnoreCase("no");
            // Setting a relation and answering a request both need the permission.
            if(!fPlayer.hasPermission(permission)) {
                sendNoPermission(sender);
                return;
            }
            // Neither keyword was given, so args[1] is the target and args[2] is the relation
            // name.
            if(!accept && !deny) {
                //The job here is to retrieve the relation object
                IFPlayer targetPlayer = BeastFactions.getInstance().getInternalApi().getFPlayer(args[1]);
                IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
                // A matching faction name wins over a player of that name. Only when no faction
                // matches is the player's own faction taken, and a factionless player is caught by
                // the check below before faction is used.
                if(faction == null && targetPlayer == null) {
                    sendTargetNotFound(fPlayer, args[1]);
                    return;
                } else {
                    if(faction == null) {
                        faction = targetPlayer.getFaction();
                    }
                }
                IRelation relation = BeastFactions.getInstance().getInternalApi().getRelation(args[2]);
                if(relation == null) {
                    String error = commandConfig.getString(path + "relation-not-found");
                    error = StrUtils.replacePlaceholder(error, "{relation_name}", args[2]);
                    fPlayer.sms(error);
                    return;
                }
                // This check must run before faction.isSame below, because for a player target the
                // faction came from that player.
                if(targetPlayer != null) {
                    if (!targetPlayer.hasFaction()) {
                        sendHasNoFac(fPlayer);
                        return;
                    }
                }
                // A faction can't take a relation with itself, whether it is named directly or
                // through one of its own members.
                if(faction.isSame((fPlayer.getFaction()))) {
                    String error = commandConfig.getString(path + "you-cant-use-your-faction-as-target");
                    fPlayer.sms(error);
                    return;
                }
                // Refuses any relation whose name matches, ignoring case, the relation a player
                // reports with himself, so that relation can't be set toward another faction.
                if(relation.getName().equalsIgnoreCase(fPlayer.getRelationWith(fPlayer).getName())) {
                    String error = commandConfig.getString(path + "cant-use-that-relation");
                    fPlayer.sms(error);
                    return;
                }
                // This is the current relation from the sender's faction toward the target; asking
                // for the same one again is rejected.
                IRelation actual = fPlayer.getFaction().getRelationWith(faction);
                if(actual.getName().equalsIgnoreCase(relation.getName())) {
                    String error = commandConfig.getString(path + "already-have-that-relation");
                    fPlayer.sms(error);
                    return;
                }
                //Now the error checking is done.
                //Relations without a request change directly, the others send a request
                if(!relation.requiresRequest()) {
                    // The event is fired and the command returns. Applying the change and any
                    // message are left to whatever handles RelationChangeEvent.
                    RelationChangeEvent event = new RelationChangeEvent(fPlayer, fPlayer.getFaction(), faction, relation);
                    Bukkit.getPluginManager().callEvent(event);
                    return;
                } else {
                    // Only one pending request per requester/target pair is allowed, whatever
                    // relation it asks for, because the check takes no relation.
                    if(relationManager.requestExists(fPlayer.getFaction(), faction)) {
                        String error = commandConfig.getString(path + "already-requested");
                        fPlayer.sms(error);
                        return;
                    }
                    RelationRequestEvent event = new RelationRequestEvent(fPlayer, fPlayer.getFaction(), faction, relation);
                    Bukkit.getPluginManager().callEvent(event);
                    // If a listener cancels the request, nothing is broadcast and no buttons are
                    // sent.
                    if(event.isCancelled()) {
                        return;
                    }
                    //event not cancelled. Broadcast messages
                    String requestMessageSender = commandConfig.getString(path + "request-message-to-sender");
                    // The requesting side's message names the target faction, while the target
                    // side's message below names the requester, so each side sees the other's
                    // name.
                    HashMap<String, String> placeholders = new HashMap<>();
                    placeholders.put("faction_name", faction.getName());
                    placeholders.put("relation_name", relation.getColour() + relation.getName());
                    requestMessageSender = StrUtils.craftMessageWithPlaceHolders(requestMessageSender, placeholders);

                    String requestMessageTarget = commandConfig.getString(path + "request-message-to-target");
                    HashMap<String, String> targetPlaceholders = new HashMap<>();
                    targetPlaceholders.put("faction_name", fPlayer.getFaction().getName());
                    targetPlaceholders.put("relation_name", relation.getColour() + relation.getName());
                    requestMessageTarget = StrUtils.craftMessageWithPlaceHolders(requestMessageTarget, targetPlaceholders);

                    // Both broadcasts pass null for the member to leave out.
                    BroadcastUtil.broadcastToFactionMembersExcept(faction, null, requestMessageTarget);
                    BroadcastUtil.broadcastToFactionMembersExcept(fPlayer.getFaction(), null, requestMessageSender);

                    //Send json messages for accept and deny requests
                    String acceptBtn = commandConfig.getString(path + "chat-button-accept-request");
                    String toolAccept = "&aAccept the request by clicking here!";
                    // The buttons carry a command that comes back to this method as accept|deny
                    // plus the requester's faction name. For example, if Wolves request an ally
                    // relation with Bears, the online members of Bears get buttons running /f
                    // relation accept Wolves and /f relation deny Wolves.
                    String commandAccept = "/f relation accept " + fPlayer.getFaction().getName();
                    StrUtils.sendJson(acceptBtn, toolAccept, commandAccept, faction.getOnlineFPlayers());
                    String denyBtn = commandConfig.getString(path + "chat-button-deny-request");
                    String tooldeny = "&cDeny the request by clicking here!";
                    String commandDeny = "/f relation deny " + fPlayer.getFaction().getName();
                    StrUtils.sendJson(denyBtn, tooldeny, commandDeny, faction.getOnlineFPlayers());
                }
            } else {
                //now accepting or denying
                //Was the username or faction correct?
                String targetName = args[2];
                IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(targetName);
                IFaction targetFaction = BeastFactions.getInstance().getInternalApi().getFactionFromName(targetName);
                if(targetFaction == null && target == null) {
                    sendTargetNotFound(fPlayer, args[2]);
                    return;
                }
                if(target != null) {
                    if(!target.hasFaction()) {
                        sendHasNoFac(fPlayer);
                        return;
                    }
                }
                // As in the request branch, a matching faction name wins; otherwise the named
                // player's faction is used, once the check above has shown the player has one.
                if(targetFaction==null)
                    targetFaction=target.getFaction(); //targetFaction becomes faction of target
                // Now a request is fetched.
                if(!relationManager.requestExists(targetFaction, fPlayer.getFaction())) {
                    String error = commandConfig.getString(path + "no-request-pending");
                    fPlayer.sms(error);
                    return;
                }
                if(accept) {
                    // Accepting only fires the event with the pending request; no message is sent
                    // from here.
                    RelationRequestAcceptedEvent event = new RelationRequestAcceptedEvent(fPlayer, relationManager.getRelationRequest(targetFaction, fPlayer.getFaction()));
                    Bukkit.getPluginManager().callEvent(event);
                } else {
                    //deny
                    IRelationRequest request = relationManager.getRelationRequest(targetFaction, fPlayer.getFaction());
                    // The requested relation is read from the request before the denial event
                    // fires, and it feeds both messages below.
                    IRelation relation = request.getRequestedRelation();
                    RelationRequestDeniedEvent event = new RelationRequestDeniedEvent(fPlayer, relationManager.getRelationRequest(targetFaction, fPlayer.getFaction()));
                    Bukkit.getPluginManager().callEvent(event);
                    String denied = commandConfig.getString(path + "request-denied");
                    HashMap<String, String> deniedPlaceholders = new HashMap<>();
                    deniedPlaceholders.put("faction_name", fPlayer.getFaction().getName());
                    deniedPlaceholders.put("relation_name", relation.getColour() + relation.getName());
                    denied = StrUtils.craftMessageWithPlaceHolders(denied, deniedPlaceholders);
                    // The requesting faction is told which faction denied it, and the denier alone
                    // gets a confirmation naming the requesting faction.
                    BroadcastUtil.broadcastToFactionMembersExcept(targetFaction, null, denied);
                    String youdenied = commandConfig.getString(path + "you-denied-a-request");
                    HashMap<String, String> youDeniedPlaceholders = new HashMap<>();
                    youDeniedPlaceholders.put("faction_name", targetFaction.getName());
                    youDeniedPlaceholders.put("relation_name", relation.getColour() + relation.getName());
                    youdenied = StrUtils.craftMessageWithPlaceHolders(youdenied, youDeniedPlaceholders);
                    fPlayer.sms(youdenied);
                }
            }
        } else {
            // Any other argument count shows the usage formats.
            sendFormats(sender);
        }
    }
}
