/*
 * Handles the faction permissions subcommand, where the second argument picks an action and every
 * action except the final player lookup requires the caller to hold MANAGEPERMISSIONS. The add and
 * remove actions for roles, players and relations share one sequence: resolve the target, resolve
 * the permission through findPermission, check the current state, then call a cancellable Bukkit
 * event and send a success message only if no listener cancelled it. Any argument that matches no
 * action keyword is taken as a player name, and that player's personal and role permissions are
 * printed. All usage, error and success texts are read from commandConfig under this.path.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.AddPermissionToPlayerEvent;
import info.beldaza.beastfactions.factions.event.AddPermissionToRelationEvent;
import info.beldaza.beastfactions.factions.event.AddPermissionToRoleEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromPlayerEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromRelationEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromRoleEvent;
import info.beldaza.beastfactions.factions.gui.event.MainPermissionsGuiOpenEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.struct.FactionPerm;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class PermissionsSubCommand extends FSubCommand {

    public PermissionsSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        addAlias("permissions");
        addAlias("perm");
        addAlias("perms");
    }

    /**
     * Resolves a permission name in two steps: first the plugin-wide lookup from the internal API,
     * then the faction's warp permissions, so a global permission wins when both share a name.
     * Callers upper-case the name before passing it, so typing fly looks up FLY. Returns null when
     * neither source knows the name, and every caller turns that into the
     * permission-does-not-exist message.
     */
    private IPermission findPermission(String name, IFaction faction) {
        IPermission perm = BeastFactions.getInstance().getInternalApi().getPermission(name);
        if(perm == null) {
            perm = faction.getWarpPermission(name);
        }
        return perm;
    }

    @Override
    public void sendFormats(CommandSender sender) {
        // Only the role add and remove usage lines are sent here; the player and relation usage
        // lines are shown only when their own branch receives too few arguments.
        sendAddToRole(sender);
        sendRemoveFromRole(sender);
    }

    private void sendAddToRole(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "format-addtorole");
        StrUtils.sms(sender, message);
    }

    private void sendRemoveFromRole(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "format-removefromrole");
        StrUtils.sms(sender, message);
    }

    private void sendAddToPlayer(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "format-addtoplayer");
        StrUtils.sms(sender, message);
    }

    private void sendRemoveFromPlayer(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "format-removefromplayer");
        StrUtils.sms(sender, message);
    }

    /**
     * Reads the same key that the player lookup path at the end of execute reads inline.
     */
    private void sendPlayerNotInYourFac(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "player-not-in-your-faction");
        StrUtils.sms(sender, message);
    }

    private void sendNoRole(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "the-role-does-not-exist");
        StrUtils.sms(sender, message);
    }

    private void sendPermissionDoesNotExist(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "the-permission-does-not-exist");
        StrUtils.sms(sender, message);
    }

    /**
     * Shared by the four role and player branches whenever the priority check refuses the caller.
     */
    private void cantManage(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "cant-manage-permissions-of-this-player");
        StrUtils.sms(sender, message);
    }

    /**
     * Opening the main permissions screen is left to whatever listens for this event; the command
     * builds no inventory itself and does not check the event's result.
     */
    private void callEventGuiOpen(IFPlayer fPlayer, IFaction faction) {
        MainPermissionsGuiOpenEvent event = new MainPermissionsGuiOpenEvent(fPlayer, faction);
        Bukkit.getPluginManager().callEvent(event);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {

        // The executor's faction, used for permission and relation lookups; the role branches read
        // the same faction again through fPlayer.getFaction().
        IFaction faction = fPlayer.getFaction();

        // args[0] is never read, so a length of one means no action was given. Managers get the
        // GUI event, and anyone else gets the usage lines rather than a no-permission message.
        if(args.length == 1) {
            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)) {
                sendFormats(sender);
            } else {
                callEventGuiOpen(fPlayer, faction);
            }
            return;
        }

        String arg = args[1];

        // Unlike the bare form, an explicit gui or menu request from a non-manager gets the
        // no-permission message.
        if(arg.equalsIgnoreCase("gui") || arg.equalsIgnoreCase("menu")){
            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)){
                sendNoPermission(sender);
            } else {
                callEventGuiOpen(fPlayer, faction);
            }
            return;
        }

        // Expected shape is label, addtorole, role, permission. With role member and permission
        // fly, the role comes from args[2] and FLY from args[3]; arguments past args[3] are
        // ignored.
        if(arg.equalsIgnoreCase("addtorole")){

            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)){
                sendNoPermission(sender);
                return;
            }

            if(args.length < 4) {
                sendAddToRole(sender);
                return;
            }

            IFactionRole factionRole = fPlayer.getFaction().getFactionRole(args[2]);
            if (factionRole == null) {
                sendNoRole(sender);
                return;
            }

            String permName = args[3].toUpperCase();
            IPermission perm = findPermission(permName, faction);

            if (perm == null) {
                sendPermissionDoesNotExist(sender);
                return;
            }

            // A role that already holds the permission stops here with a message, so the event
            // below only fires when the role lacks it.
            if(factionRole.hasPermission(perm)){
                String message = this.commandConfig.getString(this.path + "already-has-permission-as-role");
                StrUtils.sms(sender, message);
                return;
            }

            // The comparison is strict: a role whose priority is higher than the caller's is
            // refused, and an equal one is allowed. A caller with priority 3 is refused for a role
            // with priority 5 and may proceed for a role with priority 3. This check runs after
            // the existence and state checks, so those messages take precedence.
            if(factionRole.getPriority() > fPlayer.getPriority()){
                cantManage(sender);
                return;
            }

            // This method changes no role state itself; it calls the event and, if a listener
            // cancels it, returns without sending any message.
            AddPermissionToRoleEvent addPermissionToRoleEvent = new AddPermissionToRoleEvent(faction,
                    perm, factionRole);
            Bukkit.getPluginManager().callEvent(addPermissionToRoleEvent);

            if(addPermissionToRoleEvent.isCancelled()){
                return;
            }

            // The reply shows the role's display name rather than the name typed in args[2].
            String message = this.commandConfig.getString(this.path + "permission-added-to-role");
            message =  StrUtils.replacePlaceholder(message, "{role_name}", factionRole.getDisplayName());
            message = StrUtils.replacePlaceholder(message, "{permission}", perm.getName());
            StrUtils.sms(sender, message);
            return;

        }
        // Same flow as addtorole, but against one member's personal permissions, with args[2] read
        // as a player name.
        if(arg.equalsIgnoreCase("addtoplayer")){

            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)){
                sendNoPermission(sender);
                return;
            }

            if(args.length < 4) {
                sendAddToPlayer(sender);
                return;
            }


            IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(args[2]);

            // An unknown name and a player from another faction receive the same message, so the
            // caller cannot tell the two cases apart.
            if (target == null || !target.isInFaction(fPlayer.getFaction())) {
                sendPlayerNotInYourFac(sender);
                return;
            }

            String permName = args[3].toUpperCase();
            IPermission perm = findPermission(permName, faction);

            if (perm == null) {
                sendPermissionDoesNotExist(sender);
                return;
            }

            // A permission the target already holds stops with a message before the priority check
            // is reached.
            if(target.hasPermissionAsPlayer(perm)){
                String message = this.commandConfig.getString(this.path + "already-has-permission-as-player");
                StrUtils.sms(sender, message);
                return;
            }

            // Refused when hasMorePriorityThan reports that the target outranks the caller; the
            // message is the same one the role branches send.
            if(target.hasMorePriorityThan(fPlayer)){
                cantManage(sender);
                return;
            }

            // As in the role branch, the command only calls the event and reports success; a
            // cancelled event ends the command silently.
            AddPermissionToPlayerEvent addPermissionToPlayerEvent = new AddPermissionToPlayerEvent(target, perm);
            Bukkit.getPluginManager().callEvent(addPermissionToPlayerEvent);

            if(addPermissionToPlayerEvent.isCancelled()){
                return;
            }

            String message = this.commandConfig.getString(this.path + "permission-added-to-player");
            message = StrUtils.replacePlaceholder(message, "{player_name}", target.getName());
            message = StrUtils.replacePlaceholder(message, "{permission}", perm.getName());
            StrUtils.sms(sender, message);
            return;

        }
        // Mirror of addtorole with the state check inverted, so removing a permission the role
        // lacks stops with a message; the role lookup, priority rule and cancellation handling are
        // unchanged.
        if(arg.equalsIgnoreCase("removefromrole")){

            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)){
                sendNoPermission(sender);
                return;
            }

            if(args.length < 4) {
                sendRemoveFromRole(sender);
                return;
            }

            IFactionRole factionRole = fPlayer.getFaction().getFactionRole(args[2]);
            if (factionRole == null) {
                sendNoRole(sender);
                return;
            }

            String permName = args[3].toUpperCase();
            IPermission perm = findPermission(permName, faction);

            if (perm == null) {
                sendPermissionDoesNotExist(sender);
                return;
            }

            if(!factionRole.hasPermission(perm)){
                String message = this.commandConfig.getString(this.path + "doesnt-have-permission-as-role");
                StrUtils.sms(sender, message);
                return;
            }

            if(factionRole.getPriority() > fPlayer.getPriority()){
                cantManage(sender);
                return;
            }

            RemovePermissionFromRoleEvent removePermissionFromRoleEvent = new RemovePermissionFromRoleEvent(faction,
                    perm, factionRole);
            Bukkit.getPluginManager().callEvent(removePermissionFromRoleEvent);

            if(removePermissionFromRoleEvent.isCancelled()){
                return;
            }

            String message = this.commandConfig.getString(this.path + "permission-removed-from-role");
            message =  StrUtils.replacePlaceholder(message, "{role_name}", factionRole.getDisplayName());
            message = StrUtils.replacePlaceholder(message, "{permission}", perm.getName());
            StrUtils.sms(sender, message);
            return;

        }
        // Mirror of addtoplayer with the state check inverted; the membership and priority rules
        // are the same.
        if(arg.equalsIgnoreCase("removefromplayer")){

            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)){
                sendNoPermission(sender);
                return;
            }

            if(args.length < 4) {
                sendRemoveFromPlayer(sender);
                return;
            }

            IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(args[2]);
            if (target == null || !target.isInFaction(fPlayer.getFaction())) {
                sendPlayerNotInYourFac(sender);
                return;
            }

            String permName = args[3].toUpperCase();
            IPermission perm = findPermission(permName, faction);

            if (perm == null) {
                sendPermissionDoesNotExist(sender);
                return;
            }

            if(!target.hasPermissionAsPlayer(perm)){
                String message = this.commandConfig.getString(this.path + "doesnt-have-permission-as-player");
                StrUtils.sms(sender, message);
                return;
            }

            if(target.hasMorePriorityThan(fPlayer)){
                cantManage(sender);
                return;
            }

            RemovePermissionFromPlayerEvent removePermissionFromPlayerEvent = new RemovePermissionFromPlayerEvent(target, perm);
            Bukkit.getPluginManager().callEvent(removePermissionFromPlayerEvent);

            if(removePermissionFromPlayerEvent.isCancelled()){
                return;
            }

            String message = this.commandConfig.getString(this.path + "permission-removed-from-player");
            message =  StrUtils.replacePlaceholder(message, "{player_name}", target.getName());
            message = StrUtils.replacePlaceholder(message, "{permission}", perm.getName());
            StrUtils.sms(sender, message);
            return;

        }
        // The relation branches resolve the permission before the relation, so a bad permission
        // name is reported even when the relation name is also unknown. No priority comparison is
        // made here; the MANAGEPERMISSIONS check at the top is the only gate on the caller.
        if(arg.equalsIgnoreCase("addtorelation")){

            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)){
                sendNoPermission(sender);
                return;
            }

            if(args.length < 4) {
                sendAddToRelation(sender);
                return;
            }

            String permName = args[3].toUpperCase();
            IPermission perm = findPermission(permName, faction);

            if (perm == null) {
                sendPermissionDoesNotExist(sender);
                return;
            }

            String relName = args[2];
            // The relation is looked up by the raw args[2] without upper-casing, unlike the
            // permission name.
            IRelation targetRelation = BeastFactions.getInstance().getInternalApi().getRelation(relName);

            // Relation replies go through fPlayer.sms, while the role and player branches reply
            // through StrUtils.sms to the sender.
            if(targetRelation == null){
                String err = this.commandConfig.getString(this.path + "relation-does-not-exist");
                err = StrUtils.replacePlaceholder(err, "{relation_name}", relName);
                fPlayer.sms(err);
                return;
            }

            // The check is asked of the executor's faction, not of the relation object, with the
            // relation and the permission as arguments.
            if(faction.hasRelationPermission(targetRelation, perm)){
                String err = this.commandConfig.getString(this.path + "relation-already-has-permission");
                // Once the relation is known, error texts show its coloured name; the not-found
                // text can only echo the typed name.
                err = StrUtils.replacePlaceholder(err, "{relation_name}", targetRelation.getNameWithColor());
                err = StrUtils.replacePlaceholder(err, "{permission}", perm.getName());
                fPlayer.sms(err);
                return;
            }

            // Nothing here alters the faction's relation permissions. The event is called, and a
            // cancelled event ends the command with no message.
            AddPermissionToRelationEvent addPermissionToRelationEvent = new AddPermissionToRelationEvent(faction,
                    perm, targetRelation);
            Bukkit.getPluginManager().callEvent(addPermissionToRelationEvent);

            if(addPermissionToRelationEvent.isCancelled()){
                return;
            }

            String message = this.commandConfig.getString(this.path + "permission-added-to-relation");
            message =  StrUtils.replacePlaceholder(message, "{relation_name}", targetRelation.getNameWithColor());
            message = StrUtils.replacePlaceholder(message, "{permission}", perm.getName());
            StrUtils.sms(sender, message);
            return;

        }
        // Mirror of addtorelation with the state check inverted; permission-first resolution and
        // the fPlayer replies are kept.
        if(arg.equalsIgnoreCase("removefromrelation")){

            if (!fPlayer.hasPermission(FactionPerm.MANAGEPERMISSIONS)){
                sendNoPermission(sender);
                return;
            }

            if(args.length < 4) {
                sendRemoveFromRelation(sender);
                return;
            }

            String permName = args[3].toUpperCase();
            IPermission perm = findPermission(permName, faction);

            if (perm == null) {
                sendPermissionDoesNotExist(sender);
                return;
            }

            String relName = args[2];
            IRelation targetRelation = BeastFactions.getInstance().getInternalApi().getRelation(relName);

            if(targetRelation == null){
                String err = this.commandConfig.getString(this.path + "relation-does-not-exist");
                err = StrUtils.replacePlaceholder(err, "{relation_name}", relName);
                fPlayer.sms(err);
                return;
            }

            if(!faction.hasRelationPermission(targetRelation, perm)){
                String err = this.commandConfig.getString(this.path + "relation-doesnt-have-permission");
                err = StrUtils.replacePlaceholder(err, "{relation_name}", targetRelation.getNameWithColor());
                err = StrUtils.replacePlaceholder(err, "{permission}", perm.getName());
                fPlayer.sms(err);
                return;
            }

            RemovePermissionFromRelationEvent removePermissionFromRelationEvent = new RemovePermissionFromRelationEvent(faction,
                    perm, targetRelation);
            Bukkit.getPluginManager().callEvent(removePermissionFromRelationEvent);

            if(removePermissionFromRelationEvent.isCancelled()){
                return;
            }

            String message = this.commandConfig.getString(this.path + "permission-removed-from-relation");
            message =  StrUtils.replacePlaceholder(message, "{relation_name}", targetRelation.getNameWithColor());
            message = StrUtils.replacePlaceholder(message, "{permission}", perm.getName());
            StrUtils.sms(sender, message);
            return;

        }
        // Reached only when args[1] matches none of the eight action keywords above, compared
        // without regard to case. It is then taken as a player name, and this path applies no
        // MANAGEPERMISSIONS check.
        IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(arg);

        if(target == null){
            String message = this.commandConfig.getString(this.path + "player-does-not-exist");
            message =  StrUtils.replacePlaceholder(message, "{player_name}", arg);
            StrUtils.sms(sender, message);
            return;
        }

        // The membership check is run from the executor's side, the reverse of the add/remove
        // branches.
        if(!fPlayer.isInFaction(target.getFaction())){
            String message = this.commandConfig.getString(this.path + "player-not-in-your-faction");
            StrUtils.sms(sender, message);
            return;
        }

        // Each name is followed by a comma and a space, so the text keeps a trailing separator:
        // FLY and HOME become "FLY, HOME, " and an empty list becomes an empty string.
        List<IPermission> playersPerms = target.getPermissionsAsPlayer();
        StringBuilder builderP = new StringBuilder();
        for(IPermission p : playersPerms){
            builderP.append(p.getName()).append(", ");
        }

        // Role permissions are joined the same way, taken from the target's current role.
        List<IPermission> rolesPermissions = target.getRole().getPermissions();
        StringBuilder builderR = new StringBuilder();
        for(IPermission p : rolesPermissions){
            builderR.append(p.getName()).append(", ");
        }

        // show-permissions is read as a list of lines; the list form of replacePlaceholder fills
        // the player name and both permission strings, and mms then sends the lines to the sender.
        List<String> messages = this.commandConfig.getStringList(this.path + "show-permissions");
        messages =  StrUtils.replacePlaceholder(messages, "{player}", target.getName());
        messages = StrUtils.replacePlaceholder(messages, "{permissions_as_player}", builderP.toString());
        messages = StrUtils.replacePlaceholder(messages, "{permissions_as_role}", builderR.toString());
        StrUtils.mms(messages, sender);

    }

    /**
     * This usage line and the one below are sent only by their relation branch when it receives
     * fewer than four arguments; sendFormats does not include them.
     */
    private void sendRemoveFromRelation(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "format-remove-from-relation");
        StrUtils.sms(sender, message);
    }

    private void sendAddToRelation(CommandSender sender) {
        String message = this.commandConfig.getString(this.path + "format-add-to-relation");
        StrUtils.sms(sender, message);
    }
}
