/*
 * Handles the root factions command for players. The constructor registers every sub command with
 * the executor manager. onCommand hands the first argument to that manager to find a sub command,
 * then calls its validate method with the full argument array. Before any claim or map sub
 * command, the world border snapshots are reloaded so that border checks see current sizes. Tab
 * completion offers registered sub command names for the first argument only, and non-player
 * senders are turned away before any lookup.
 */
package info.beldaza.beastfactions.factions.command;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.border.IWorldBorderManager;
import info.beldaza.beastfactions.factions.command.executor.AcceptSubCommandExecutor;
import info.beldaza.beastfactions.factions.command.executor.AutoClaimSubCommand;
import info.beldaza.beastfactions.factions.command.executor.BypassSubCommand;
import info.beldaza.beastfactions.factions.command.executor.ChatSubCommand;
import info.beldaza.beastfactions.factions.command.executor.ClaimAtCommand;
import info.beldaza.beastfactions.factions.command.executor.ClaimSubCommand;
import info.beldaza.beastfactions.factions.command.executor.CornersSubCommand;
import info.beldaza.beastfactions.factions.command.executor.CreateSubCommand;
import info.beldaza.beastfactions.factions.command.executor.DisbandSubCommand;
import info.beldaza.beastfactions.factions.command.executor.FlySubCommand;
import info.beldaza.beastfactions.factions.command.executor.HelpSubCommand;
import info.beldaza.beastfactions.factions.command.executor.HomeSubCommand;
import info.beldaza.beastfactions.factions.command.executor.IFactionSubCommand;
import info.beldaza.beastfactions.factions.command.executor.InviteSubCommand;
import info.beldaza.beastfactions.factions.command.executor.KickSubCommand;
import info.beldaza.beastfactions.factions.command.executor.LeaveSubCommand;
import info.beldaza.beastfactions.factions.command.executor.ListPermissions;
import info.beldaza.beastfactions.factions.command.executor.ListSubCommand;
import info.beldaza.beastfactions.factions.command.executor.MapCommand;
import info.beldaza.beastfactions.factions.command.executor.MigrateSubCommand;
import info.beldaza.beastfactions.factions.command.executor.MoneyCommand;
import info.beldaza.beastfactions.factions.command.executor.MultiClaimSubCommand;
import info.beldaza.beastfactions.factions.command.executor.MultiUnclaimCommand;
import info.beldaza.beastfactions.factions.command.executor.NearSubCommand;
import info.beldaza.beastfactions.factions.command.executor.OwnerSubCommand;
import info.beldaza.beastfactions.factions.command.executor.PayPalSubCommand;
import info.beldaza.beastfactions.factions.command.executor.PermissionsSubCommand;
import info.beldaza.beastfactions.factions.command.executor.PowerBoostCommand;
import info.beldaza.beastfactions.factions.command.executor.PowerSubCommand;
import info.beldaza.beastfactions.factions.command.executor.RelationSubCommand;
import info.beldaza.beastfactions.factions.command.executor.ReloadSubCommand;
import info.beldaza.beastfactions.factions.command.executor.RenameSubcommand;
import info.beldaza.beastfactions.factions.command.executor.RoleSubCommand;
import info.beldaza.beastfactions.factions.command.executor.SeeChunkCommand;
import info.beldaza.beastfactions.factions.command.executor.SetHomeSubCommand;
import info.beldaza.beastfactions.factions.command.executor.ShowSubCommand;
import info.beldaza.beastfactions.factions.command.executor.TagSubCommand;
import info.beldaza.beastfactions.factions.command.executor.TnTBankSubCommand;
import info.beldaza.beastfactions.factions.command.executor.TopCommand;
import info.beldaza.beastfactions.factions.command.executor.UnclaimAllSubCommand;
import info.beldaza.beastfactions.factions.command.executor.UnclaimSubCommand;
import info.beldaza.beastfactions.factions.command.executor.VersionCommand;
import info.beldaza.beastfactions.factions.command.executor.WEClaimSubCommand;
import info.beldaza.beastfactions.factions.command.executor.WarnCommand;
import info.beldaza.beastfactions.factions.command.executor.WarpSubCommand;
import info.beldaza.beastfactions.factions.command.manager.ICommandExecutorManager;
import info.beldaza.beastfactions.factions.invitation.IInvitationManager;
import info.beldaza.beastfactions.factions.permission.IPermissionManager;
import info.beldaza.beastfactions.factions.relation.IRelationManager;
import info.beldaza.beastfactions.factions.role.IRoleBuilder;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.struct.FactionPerm;
import info.beldaza.beastfactions.factions.task.manager.ITaskManager;
import info.beldaza.beastfactions.injection.annotations.LangConfig;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

import utils.StrUtils;

@Singleton
public class FactionsCommand implements IFactionsCommand {

    /**
     * Passed to every sub command built in loadCommands.
     */
    private BeastFactions plugin;
    private IDataConfigManager dataConfigManager;
    private IRoleBuilder roleBuilder;
    /**
     * Holds the registered sub commands; registration, lookup by name and the tab completion list
     * all go through it, so this class keeps no command table of its own.
     */
    private ICommandExecutorManager commandExecutorManager;
    /**
     * The same instance is handed to both the invite and the accept sub commands.
     */
    private IInvitationManager invitationManager;
    /**
     * The same instance is handed to both the home and the warp sub commands.
     */
    private ITaskManager taskManager;
    /**
     * Read while loadCommands builds the sub commands, to fetch the faction permission each
     * guarded one receives.
     */
    private IPermissionManager permissionManager;
    /**
     * Handed only to the relation sub command.
     */
    private IRelationManager relationManager;
    /**
     * Given to the sub commands whose constructors take a main configuration, such as show, fly,
     * map, near and the multi claim and unclaim commands.
     */
    private final IConfig mainConfig;
    /**
     * Supplies every sub command's messages and the disabled and unknown command texts that
     * onCommand sends.
     */
    private final IConfig langConfig;
    /**
     * Reloaded in onCommand before claim and map sub commands run.
     */
    private final IWorldBorderManager worldBorderManager;

    /**
     * The @Inject annotation makes Guice handle DI
     */
    @Inject
    public FactionsCommand(BeastFactions plugin,
            IDataConfigManager dataConfigManager,
            IRoleBuilder roleBuilder,
            ICommandExecutorManager commandExecutorManager,
            IInvitationManager invitationManager,
            ITaskManager taskManager,
            IPermissionManager permissionManager,
            IRelationManager relationManager,
            @MainConfiguration IConfig mainConfig,
            @LangConfig IConfig langConfig,
            IWorldBorderManager worldBorderManager) {
        this.plugin = plugin;
        this.dataConfigManager = dataConfigManager;
        this.roleBuilder = roleBuilder;
        this.commandExecutorManager = commandExecutorManager;
        this.invitationManager = invitationManager;
        this.taskManager = taskManager;
        this.permissionManager = permissionManager;
        this.relationManager = relationManager;
        this.mainConfig = mainConfig;
        this.langConfig = langConfig;
        this.worldBorderManager = worldBorderManager;
        // Runs only after every field is assigned, because loadCommands reads the plugin, both
        // configs and the managers; calling it earlier would hand null to the sub commands. Under
        // Guice singleton scope this registration happens once per injector.
        loadCommands();
    }

    /**
     * Builds one executor per FCommandType and registers each through addSubCommand. Every
     * executor gets the plugin and language config; some also get the main config or a shared
     * manager, and those guarded by a faction permission receive that permission object here.
     */
    private void loadCommands() {
        addSubCommand(new HelpSubCommand(plugin, this.langConfig, FCommandType.HELP_COMMAND, true, false, false, null));
        addSubCommand(new CreateSubCommand(plugin, this.langConfig, FCommandType.CREATE_COMMAND, true, false, false, null));
        addSubCommand(new ReloadSubCommand(plugin, langConfig, FCommandType.RELOAD_COMMAND, true, false, false, null));
        addSubCommand(new LeaveSubCommand(plugin, langConfig, FCommandType.LEAVE_COMMAND, true, true, false, null));
        // Commands that check a faction permission fetch it by name here; a name the permission manager
        // doesn't know gives null, and a null permission is not checked.
        addSubCommand(new DisbandSubCommand(plugin, langConfig, FCommandType.DISBAND_COMMAND, false, true, true, this.permissionManager.getPermission("DISBAND")));
        addSubCommand(new PermissionsSubCommand(plugin, langConfig, FCommandType.PERMISSION_COMMAND, true, true, true, this.permissionManager.getPermission("MANAGEPERMISSIONS")));
        addSubCommand(new ListPermissions(plugin, langConfig, FCommandType.LISTPERMISSIONS_COMMAND, true, false, false, null));
        addSubCommand(new PowerSubCommand(plugin, langConfig, FCommandType.POWER_COMMAND, true, false, false, null));
        addSubCommand(new ShowSubCommand(plugin, langConfig, mainConfig, FCommandType.SHOW_COMMAND, true, false, false, null));
        addSubCommand(new ClaimSubCommand(plugin, langConfig, FCommandType.CLAIM_COMMAND, true, false, true, this.permissionManager.getPermission("CLAIM")));
        addSubCommand(new UnclaimSubCommand(plugin, langConfig, FCommandType.UNCLAIM_COMMAND, true, true, true, this.permissionManager.getPermission("UNCLAIM")));
        addSubCommand(new InviteSubCommand(plugin, langConfig, FCommandType.INVITE_COMMAND, true, true, true, this.permissionManager.getPermission("INVITE"), invitationManager));
        addSubCommand(new AcceptSubCommandExecutor(plugin, langConfig, FCommandType.ACCEPT_COMMAND, true, false, false, null, invitationManager));
        addSubCommand(new FlySubCommand(plugin, langConfig, mainConfig, FCommandType.FLY_COMMAND, false, true, true, this.permissionManager.getPermission("FLY")));
        addSubCommand(new KickSubCommand(plugin, langConfig, FCommandType.KICK_COMMAND, true, true, true, this.permissionManager.getPermission("KICK")));
        addSubCommand(new SetHomeSubCommand(plugin, langConfig, FCommandType.SETHOME_COMMAND, false, true, true, this.permissionManager.getPermission("SETHOME")));
        addSubCommand(new HomeSubCommand(plugin, langConfig, FCommandType.HOME_COMMAND, false, true, true, this.permissionManager.getPermission("HOME"), taskManager));
        addSubCommand(new ListSubCommand(plugin, langConfig, FCommandType.LIST_COMMAND, true, false, false, null));
        addSubCommand(new RoleSubCommand(plugin, this.langConfig, FCommandType.ROLES_COMMAND, true, true, false, null));
        addSubCommand(new WarpSubCommand(this.plugin, langConfig, FCommandType.WARP_COMMAND, false, true, true, this.permissionManager.getPermission("USEWARPS"), this.taskManager));
        // From here on, permission names come from FactionPerm constants through toString instead
        // of string literals, so their lookup names follow that enum.
        addSubCommand(new TagSubCommand(plugin, langConfig, FCommandType.TAG_COMMAND, true, true, true, this.permissionManager.getPermission(FactionPerm.CHANGE_TAG.toString())));
        addSubCommand(new RelationSubCommand(plugin, langConfig, FCommandType.RELATION_COMMAND, true, true, false, this.permissionManager.getPermission(FactionPerm.MANAGE_RELATIONS.toString()), relationManager));
        addSubCommand(new TopCommand(plugin, langConfig, FCommandType.TOP_COMMAND, true, false, false, null));
        addSubCommand(new ChatSubCommand(plugin, this.langConfig, FCommandType.CHAT_COMMAND, true, true, false, null));
        addSubCommand(new MapCommand(plugin, this.langConfig, mainConfig, FCommandType.MAP_COMMAND, true, false, false, null));
        addSubCommand(new BypassSubCommand(plugin, this.langConfig, FCommandType.BYPASS_COMMAND, true, false, false, null));
        addSubCommand(new PowerBoostCommand(plugin, this.langConfig, FCommandType.POWERBOOST_COMMAND, true, false, false, null));
        addSubCommand(new NearSubCommand(plugin, this.langConfig, this.mainConfig, FCommandType.NEAR_COMMAND, false, true, true, this.permissionManager.getPermission(FactionPerm.NEAR_COMMAND.toString())));
        addSubCommand(new RenameSubcommand(plugin, this.langConfig, FCommandType.RENAME_COMMAND, true, true, true, this.permissionManager.getPermission(FactionPerm.RENAME.toString())));
        addSubCommand(new SeeChunkCommand(plugin, langConfig, FCommandType.SEECHUNK_COMMAND, false, false, false, null));
        addSubCommand(new AutoClaimSubCommand(this.plugin, this.langConfig, FCommandType.AUTOCLAIM_COMMAND, true, true, true, this.permissionManager.getPermission(FactionPerm.AUTOCLAIM.toString())));
        addSubCommand(new MultiClaimSubCommand(this.plugin, this.langConfig, FCommandType.MULTICLAIM_COMMAND, true, false, true, this.permissionManager.getPermission(FactionPerm.MULTICLAIM.toString()), this.mainConfig));
        addSubCommand(new UnclaimAllSubCommand(this.plugin, this.langConfig, FCommandType.UNCLAIMALL_COMMAND, true, false, true, this.permissionManager.getPermission(FactionPerm.UNCLAIMALL.toString())));
        addSubCommand(new MultiUnclaimCommand(this.plugin, this.langConfig, FCommandType.MULTIUNCLAIM_COMMAND, true, false, true, this.permissionManager.getPermission(FactionPerm.MULTIUNCLAIM.toString()), this.mainConfig));
        addSubCommand(new CornersSubCommand(plugin, this.langConfig, FCommandType.CORNERS_COMMAND, false, false, false, null));
        addSubCommand(new MoneyCommand(plugin, this.langConfig, FCommandType.MONEY_COMMAND, true, false, false, null));
        addSubCommand(new WarnCommand(plugin, this.langConfig, FCommandType.WARN_COMMAND, true, false, false, null));
        addSubCommand(new MigrateSubCommand(plugin, this.langConfig, FCommandType.MIGRATE_COMMAND, true, false, false, null));
        addSubCommand(new TnTBankSubCommand(plugin, this.langConfig, FCommandType.TNTBANK_COMMAND, false, true, true, this.permissionManager.getPermission(FactionPerm.TNTBANK.toString())));
        addSubCommand(new WEClaimSubCommand(this.plugin, this.langConfig, FCommandType.WORLDEDITCLAIM_COMMAND, true, false, false, null));
        addSubCommand(new PayPalSubCommand(plugin, langConfig, FCommandType.PAYPAL_COMMAND, true, false, false, null));
        addSubCommand(new OwnerSubCommand(plugin, langConfig, FCommandType.OWNER_COMMAND, true, true, false, null));
        addSubCommand(new VersionCommand(plugin, langConfig, FCommandType.VERSION_COMMAND, true, true, false, null));
        // Fetches the same CLAIM permission object as the claim sub command above.
        addSubCommand(new ClaimAtCommand(plugin, langConfig, FCommandType.CLAIMAT_COMMAND, false, true, true, this.permissionManager.getPermission(FactionPerm.CLAIM.toString())));
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // The clone is what executors receive, while the routing below reads the original args.
        String[] arguments = args.clone();
        // Returning false for a non-player lets Bukkit send the command's usage message; player
        // input never reaches a false return.
        if (!(sender instanceof Player)) return false;
        if (args.length == 0) {
            // With no arguments the help sub command runs without the enabled check. This relies
            // on an executor being registered under "help".
            IFactionSubCommand executor = getExecutor("help");
            executor.validate(sender, arguments);
            return true;
        }
        // Any first argument containing "claim" or "map" in any case, such as "unclaimall" or
        // "claimat", rebuilds the border snapshots before the executor runs; "show" does not.
        if (args[0].toLowerCase().contains("claim") || args[0].toLowerCase().contains("map")) {
            this.worldBorderManager.load();
        }
        IFactionSubCommand executor = this.commandExecutorManager.getExecutorForCommand(args[0]);
        // Both messages are read from the language config on every call, before it is known which
        // one, if either, will be sent.
        String disabled = langConfig.getConfig().getString("Commands.command-disabled");
        String notfound = langConfig.getConfig().getString("Commands.unknown-command");
        if (executor != null) {
            // A registered but disabled sub command gets the disabled message instead of being
            // validated.
            if (executor.isEnabled()) {
                executor.validate(sender, arguments);
            } else {
                StrUtils.sms(sender, disabled);
            }
            // Returning true after any player input keeps Bukkit from also printing the usage
            // message.
            return true;
        } else {
            // No executor for the first argument, for example a mistyped name, sends the
            // unknown-command text.
            StrUtils.sms(sender, notfound);
            return true;
        }
    }

    @Override
    public void addSubCommand(IFactionSubCommand executor) {
        // Delegates to the executor manager, the same store that onCommand and onTabComplete read.
        this.commandExecutorManager.addSubCommand(executor);
    }

    @Override
    public IFactionSubCommand getExecutor(String command) {
        // Same lookup onCommand uses for the first argument, where a null result is treated as an
        // unknown command.
        return this.commandExecutorManager.getExecutorForCommand(command);
    }

    // Only the first argument is completed
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // From the second argument on, null is returned, which Bukkit treats as a request for its
        // default completion of online player names.
        if (args.length >= 2) return null;
        List<String> completions = commandExecutorManager.getSubCommands();
        List<String> toReturn = new ArrayList<>();
        // Keeps the names that start with the typed text, ignoring case; an empty first argument
        // matches every registered name.
        StringUtil.copyPartialMatches(args[0], completions, toReturn);
        // Sorts in natural string order so that suggestions appear alphabetically regardless of
        // registration order.
        Collections.sort(toReturn);
        return toReturn;
    }
}
