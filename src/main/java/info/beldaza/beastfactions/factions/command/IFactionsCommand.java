/*
 * Bukkit executor and tab completer for the factions command, plus registration and name lookup of
 * its sub command executors.
 */
package info.beldaza.beastfactions.factions.command;

import info.beldaza.beastfactions.factions.command.executor.IFactionSubCommand;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;

/**
 * Implemented by FactionsCommand
 */
public interface IFactionsCommand extends CommandExecutor, TabCompleter {
    void addSubCommand(IFactionSubCommand executor);

    IFactionSubCommand getExecutor(String command);
}
