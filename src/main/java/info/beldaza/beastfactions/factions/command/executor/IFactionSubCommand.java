package info.beldaza.beastfactions.factions.command.executor;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.command.CommandSender;

/**
 * One "/f" sub-command, found by its name or one of its aliases.
 */
public interface IFactionSubCommand {

    /**
     * True when the name is this command's name or one of its aliases.
     */
    boolean isCommand(String name);
    /**
     * The main name; isCommand accepts the aliases too.
     */
    String getCommand();
    void addAlias(String alias);
    boolean isEnabled();
    /**
     * Checks the sender's faction and permission, then runs execute; args are those typed after /f.
     */
    void validate(CommandSender sender, String[] args);
    /**
     * Called by validate after its checks, off the main thread when the command is async.
     */
    void execute(CommandSender sender, IFPlayer fPlayer, String[] args);
    void sendFormats(CommandSender sender);

}
