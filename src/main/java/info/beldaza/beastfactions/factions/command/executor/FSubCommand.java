/*
 * Subclasses pass an FCommandType, which supplies both the typed name and the Lang block, and they
 * implement only execute. validate is the single entry: it checks the faction first and the
 * permission second. It then calls execute on the caller's thread or schedules it on Bukkit's
 * async scheduler. Every message is read from commandConfig under path when it is sent, so Lang
 * edits picked up by a reload apply without rebuilding the commands.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import utils.StrUtils;

/**
 * Base of every "/f" sub-command: its name and aliases, its Lang block, the faction and
 * permission requirements checked before execute, and whether execute runs off the main thread.
 */
public abstract class FSubCommand implements IFactionSubCommand {

    protected final BeastFactions plugin;
    /**
     * The Lang configuration; reload refreshes this same object.
     */
    protected final YamlConfiguration commandConfig;
    /**
     * The command's Lang block, e.g. "Commands.Faction-help-Command." (ends in a dot).
     */
    protected final String path;
    protected final IPermission permission;
    private final FCommandType commandType;
    private final boolean async;
    private final boolean mustHaveFaction;
    private final boolean mustHavePermission;
    /**
     * Extra names added after construction; isCommand compares them and the main name ignoring
     * case, so an alias "h" matches "/f H".
     */
    private final List<String> aliases = new ArrayList<>();

    protected FSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, IPermission permission) {
        this.plugin = plugin;
        this.commandConfig = config.getConfig();
        this.commandType = commandType;
        this.path = commandType.getPath();
        this.async = async;
        this.mustHaveFaction = mustHaveFaction;
        this.mustHavePermission = mustHavePermission;
        this.permission = permission;
    }

    @Override
    public boolean isCommand(String name) {
        if (getCommand().equalsIgnoreCase(name)) return true;
        for (String alias : aliases) {
            if (alias.equalsIgnoreCase(name)) return true;
        }
        return false;
    }

    @Override
    public String getCommand() {
        return commandType.getCommand();
    }

    @Override
    public void addAlias(String alias) {
        aliases.add(alias);
    }

    @Override
    public boolean isEnabled() {
        // Read on each call, so changing enabled in the Lang file takes effect after a reload; a
        // missing key reads as false, which disables the command.
        return commandConfig.getBoolean(path + "enabled");
    }

    @Override
    public void validate(CommandSender sender, String[] args) {
        // The player is resolved once, here on the calling thread, and handed to execute, so an
        // async execute works with this same object.
        IFPlayer fPlayer = BeastFactions.getInstance().getInternalApi().getFPlayer((Player) sender);
        if (mustHaveFaction && !fPlayer.hasFaction()) {
            sendNoFaction(sender);
            return;
        }
        // Faction permissions belong to faction members; commands that allow players without a
        // faction (claim, multiclaim, unclaimall, multiunclaim) answer that case in execute.
        if (mustHavePermission && permission != null && fPlayer.hasFaction() && !fPlayer.hasPermission(permission)) {
            sendNoPermission(sender);
            return;
        }
        // With async set, execute runs on a Bukkit worker thread after validate returns, while the
        // checks above have already run on the caller's thread.
        if (async) {
            Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> execute(sender, fPlayer, args));
        } else {
            execute(sender, fPlayer, args);
        }
    }

    @Override
    public abstract void execute(CommandSender sender, IFPlayer fPlayer, String[] args);

    @Override
    public void sendFormats(CommandSender sender) {
        // The format text is the usage line; InviteSubCommand sends it when no target is typed.
        StrUtils.sms(sender, commandConfig.getString(path + "format"));
    }

    protected void sendNoPermission(CommandSender sender) {
        StrUtils.sms(sender, commandConfig.getString(path + "no-permission-message"));
    }

    protected void sendNoFaction(CommandSender sender) {
        StrUtils.sms(sender, commandConfig.getString(path + "you-dont-have-faction"));
    }

    protected void sendFactionDoesNotExist(CommandSender sender, String factionName) {
        // The name as typed fills {faction_name}; for example, "Ghosts" appears as Ghosts in the
        // message.
        String message = commandConfig.getString(path + "faction-does-not-exist");
        message = StrUtils.replacePlaceholder(message, "{faction_name}", factionName);
        StrUtils.sms(sender, message);
    }
}
