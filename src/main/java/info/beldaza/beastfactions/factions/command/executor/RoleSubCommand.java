/*
 * Handles the role subcommand, dispatching on args[1]. With no argument it shows the sender's own
 * role. The words set, list, create, remove, changeprefix and priority manage the roles of the
 * sender's faction, and any other single word is taken as a member's name whose role is shown.
 * Most branches check the argument count and a faction permission looked up by name through the
 * internal API; priority requires the faction owner instead. Set and create fire events, while
 * remove, changeprefix and priority edit the role and save the faction directly.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.CreateRoleEvent;
import info.beldaza.beastfactions.factions.event.FPlayerChangeRoleEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class RoleSubCommand extends FSubCommand {


    public RoleSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        addAlias("roles");
        addAlias("rol");
        addAlias("ranks");
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if(args.length == 1) {
            //shows the player's role
            showRole(sender, fPlayer.getRole());
            return;
        }
        String arg = args[1];
        // The usage is set <player> <role>, so exactly four arguments including the subcommand
        // word.
        if(arg.equalsIgnoreCase("set")) {
            if(args.length!=4) {
                sendFormatsSet(sender);
                return;
            }
            //check permission
            if(!fPlayer.hasPermission(BeastFactions.getInstance().getInternalApi().getPermission("SETROLE"))) {
                sendNoPermission(sender);
                return;
            }
            IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(args[2]);
            // An unknown player and a player from another faction get the same reply.
            if(target == null || !target.isInFaction(fPlayer.getFaction())) {
                notInYourFac(sender);
                return;
            }
            //check if the roleName exists
            IFactionRole role = fPlayer.getFaction().getFactionRole(args[3]);
            if(role == null) {
                sendNoRole(sender);
                return;
            }
            //checking if the target has more priority than fPlayer, the player who is trying to set the role;
            //a member other than the owner may only set the role of one below him, to a role no higher than his own
            if(target.hasMorePriorityThan(fPlayer) || (!fPlayer.isOwner()
                    && (!fPlayer.hasMorePriorityThan(target) || role.getPriority() > fPlayer.getPriority()))) {
                // This is reached when the target outranks the sender, or when a non-owner doesn't
                // strictly outrank the target or picks a role above his own priority. For example,
                // a non-owner of priority 5 may give a lower member a role of priority 5, but not
                // 6.
                String message = commandConfig.getString(path + "cant-change-players-role");
                StrUtils.sms(sender, message);
                return;
            }
            // Nothing is changed here beyond firing the event; a cancelled event sends no
            // messages.
            FPlayerChangeRoleEvent event = new FPlayerChangeRoleEvent(target, fPlayer, role);
            Bukkit.getPluginManager().callEvent(event);
            if(event.isCancelled()) {
                return;
            }
            String message = commandConfig.getString(path + "role-set");
            message = StrUtils.replacePlaceholder(message, "{player_name}", target.getName());
            message = StrUtils.replacePlaceholder(message, "{role}", role.getDisplayName());
            // The notice for the target is built up front but sent only if that player is online
            // at this moment.
            String changedYour = commandConfig.getString(path + "changed-your-role");
            changedYour = StrUtils.replacePlaceholder(changedYour, "{player_name}", fPlayer.getName());
            changedYour = StrUtils.replacePlaceholder(changedYour, "{role}", role.getDisplayName());
            StrUtils.sms(sender, message);
            //sending to the player if the player is online that his/her role has been changed
            if(target.isOnline()) {
                StrUtils.sms(target.getPlayer(), changedYour);
            }
            return;
        }
        else if(arg.equalsIgnoreCase("list")) {
            //shows a list of all roles
            String header = commandConfig.getString(path + "roles-format-header");
            StrUtils.sms(sender, header);
            // The same configured lines are filled once per role, so the block repeats for each
            // role returned by getCustomRoles; roles outside that collection aren't listed.
            List<String> roleFormatLines = commandConfig.getStringList(path + "roles-format-message");
            for(IFactionRole role : fPlayer.getFaction().getCustomRoles()) {
                // Permission names are joined with a trailing separator: INVITE and KICK give
                // "INVITE, KICK, ", and a role with no permissions gives an empty string.
                StringBuilder builder = new StringBuilder();
                for(IPermission permission : role.getPermissions()) {
                    builder.append(permission.getName());
                    builder.append(", ");
                }
                List<String> lines = StrUtils.replacePlaceholder(roleFormatLines, "{role_name}", role.getRoleName());
                lines = StrUtils.replacePlaceholder(lines, "{role_display_name}", role.getDisplayName());
                lines = StrUtils.replacePlaceholder(lines, "{role_permissions}", builder.toString());
                lines = StrUtils.replacePlaceholder(lines, "{default}", role.isDefaultRole()+"");
                lines = StrUtils.replacePlaceholder(lines, "{priority}", role.getPriority()+"");
                StrUtils.mms(lines, sender);
            }
            return;
        }
        //create the role
        else if(arg.equalsIgnoreCase("create")) {
            // Unlike set, this branch checks the permission before the argument count.
            if(!fPlayer.hasPermission(BeastFactions.getInstance().getInternalApi().getPermission("CREATEROLE"))) {
                sendNoPermission(sender);
                return;
            }
            // The usage is create <name> <prefix> <default> <priority>.
            if(args.length < 5) {
                sendFormatsCreate(sender);
                return;
            }
            //args[3] is the prefix of the role.
            String prefix = args[3]; //suppose superModerator
            //args[2] is the name of the role.
            String name = args[2]; //suppose SuperModerator
            //args[4] is whether it is the default role or not
            boolean defaultRole = false;
            try {
                // parseBoolean gives true only for the word true in any letter case; any other
                // word, such as yes, gives false rather than an error.
                defaultRole = Boolean.parseBoolean(args[4]);
            } catch(Exception ignored) {
                sendFormatsCreate(sender);
                return;
            }
            //check if there is a default role already
            if(defaultRole && fPlayer.getFaction().getDefaultFactionRole() != null) {
                String message = commandConfig.getString(path + "there-is-a-default-role-already");
                StrUtils.sms(sender, message);
                return;
            }
            int priority;
            // args[5] is read inside this try, so with exactly five arguments the missing priority
            // lands in the catch and the create format is shown.
            try {
                priority = Integer.parseInt(args[5]); //suppose: 3
            } catch(Exception ignored) {
                sendFormatsCreate(sender);
                return;
            }
            // No role is added to the faction here; the event carries the name, prefix, priority
            // and default flag, and the reply shows the prefix as the display name.
            CreateRoleEvent event = new CreateRoleEvent(fPlayer, fPlayer.getFaction(), prefix, name, priority, defaultRole);
            Bukkit.getPluginManager().callEvent(event);
            if(event.isCancelled())
                return;
            String message = commandConfig.getString(path + "role-created");
            message = StrUtils.replacePlaceholder(message, "{role_display_name}", prefix);
            StrUtils.sms(sender, message);
            return;
        }
        else if(arg.equalsIgnoreCase("remove")) {
            // The usage is remove <role>, and removal shares the CREATEROLE permission with
            // create.
            if(args.length!= 3) {
                sendFormatsRemove(sender);
                return;
            }
            if(!fPlayer.hasPermission(BeastFactions.getInstance().getInternalApi().getPermission("CREATEROLE"))) {
                sendNoPermission(sender);
                return;
            }
            String roleName = args[2];
            IFactionRole role = fPlayer.getFaction().getFactionRole(roleName);
            if(role == null) {
                sendNoRole(sender);
                return;
            }
            // The default role can't be removed, so the faction keeps its default.
            if(role.isDefaultRole()) {
                String message = commandConfig.getString(path + "cant-remove-default-role");
                StrUtils.sms(sender, message);
                return;
            }
            // The role is removed directly, with no event, and the faction is saved right after.
            fPlayer.getFaction().removeRole(role);
            fPlayer.getFaction().save();
            String message = commandConfig.getString(path + "role-removed");
            message = StrUtils.replacePlaceholder(message, "{role_display_name}", role.getDisplayName());
            StrUtils.sms(sender, message);
            return;
        }
        else if(arg.equalsIgnoreCase("changeprefix")) {
            // The usage is changeprefix <role> <newPrefix>, where the prefix is the role's display
            // name. No event is fired; the role is edited and the faction saved.
            if(args.length != 4) {
                sendFormatsChangePrefix(sender);
                return;
            }
            if(!fPlayer.hasPermission(BeastFactions.getInstance().getInternalApi().getPermission("CHANGEROLEPREFIX"))) {
                sendNoPermission(sender);
                return;
            }
            String roleName = args[2];
            IFactionRole role = fPlayer.getFaction().getFactionRole(roleName);
            if(role == null) {
                sendNoRole(sender);
                return;
            }
            // The old display name is kept before the change so the reply can show both names.
            String old = role.getDisplayName();
            role.setDisplayName(args[3]);
            fPlayer.getFaction().save();
            String message = commandConfig.getString(path + "role-prefix-changed");
            message = StrUtils.replacePlaceholder(message, "{role_old_display_name}", old);
            message = StrUtils.replacePlaceholder(message, "{role_new_display_name}", role.getDisplayName());
            StrUtils.sms(sender, message);
            return;
        }
        else if(arg.equalsIgnoreCase("priority")) {
            // The usage is priority <role> <number>. Only the faction owner may run it; no faction
            // permission is involved.
            if(args.length != 4) {
                sendFormatsChangePriority(sender);
                return;
            }
            if(!fPlayer.isOwner()) {
                sendOnlyOwner(sender);
                return;
            }
            String roleName = args[2];
            IFactionRole role = fPlayer.getFaction().getFactionRole(roleName);
            if(role == null) {
                sendNoRole(sender);
                return;
            }
            int old = role.getPriority();
            int newPriority;
            try {
                // Any value Integer.parseInt accepts is stored, negatives included; a non-number
                // shows the format instead.
                newPriority = Integer.parseInt(args[3]);
            } catch(NumberFormatException ignored) {
                sendFormatsChangePriority(sender);
                return;
            }
            role.setPriority(newPriority);
            fPlayer.getFaction().save();
            String message = commandConfig.getString(path + "role-priority-changed");
            message = StrUtils.replacePlaceholder(message, "{role_old_priority}", old + "");
            message = StrUtils.replacePlaceholder(message, "{role_new_priority}", newPriority + "");
            message = StrUtils.replacePlaceholder(message, "{role_display_name}", role.getDisplayName());
            StrUtils.sms(sender, message);
            return;
        }
        else if(args.length == 2) {
            // Reached only when args[1] matched none of the keywords above, so a member whose name
            // equals a keyword, such as list, can't be looked up this way.
            IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(arg);
            if(target != null && target.isInFaction(fPlayer.getFaction())) {
                IFactionRole role  = target.getRole();
                showRole(sender, role);
                return;
            }
            notInYourFac(sender);
            return;
        }

        else {
            // Three or more arguments with an unknown keyword show the usage formats.
            sendFormats(sender);
        }



    }

    /**
     * Each helper below sends one config message from this command's path unchanged.
     */
    private void sendOnlyOwner(CommandSender sender) {
        String message = commandConfig.getString(path + "only-owner-can-change-priority");
        StrUtils.sms(sender, message);
    }

    private void sendFormatsChangePriority(CommandSender sender) {
        String message = commandConfig.getString(path + "format-priority");
        StrUtils.sms(sender, message);
    }

    private void sendFormatsChangePrefix(CommandSender sender) {
        String message = commandConfig.getString(path + "format-changeprefix");
        StrUtils.sms(sender, message);
    }

    private void sendFormatsRemove(CommandSender sender) {
        String message = commandConfig.getString(path + "format-remove");
        StrUtils.sms(sender, message);
    }

    @Override
    public void sendFormats(CommandSender sender) {
        sendFormatsCreate(sender);
        sendFormatsSet(sender);
        sendFormatsRemove(sender);
    }

    /**
     * Fills {role_name} with the role's display name, not its role name, and {permissions} with
     * the permission names joined by a trailing separator.
     */
    private void showRole(CommandSender sender, IFactionRole role) {
        String message = commandConfig.getString(path + "see-role");
        message = StrUtils.replacePlaceholder(message, "{role_name}", role.getDisplayName());
        StringBuilder builder = new StringBuilder();
        for(IPermission permission : role.getPermissions()) {
            builder.append(permission.getName());
            builder.append(", ");
        }
        message = StrUtils.replacePlaceholder(message, "{permissions}", builder.toString());
        StrUtils.sms(sender, message);
    }

    private void sendFormatsCreate(CommandSender sender) {
        String message = commandConfig.getString(path + "format-create");
        StrUtils.sms(sender, message);
    }

    private void sendFormatsSet(CommandSender sender) {
        String message = commandConfig.getString(path + "format-set");
        StrUtils.sms(sender, message);
    }

    private void notInYourFac(CommandSender sender) {
        String message = commandConfig.getString(path + "not-in-your-faction");
        StrUtils.sms(sender, message);
    }

    private void sendNoRole(CommandSender sender) {
        String message = commandConfig.getString(path + "role-does-not-exist");
        StrUtils.sms(sender, message);
    }
}
