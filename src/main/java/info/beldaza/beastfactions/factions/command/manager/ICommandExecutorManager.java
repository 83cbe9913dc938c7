/*
 * Contract for registering faction sub-commands, finding the one that handles a command word, and
 * listing their command names.
 */
package info.beldaza.beastfactions.factions.command.manager;

import info.beldaza.beastfactions.factions.command.executor.IFactionSubCommand;

import java.util.List;

public interface ICommandExecutorManager {

    IFactionSubCommand getExecutorForCommand(String command);

    void addSubCommand(IFactionSubCommand commandExecutor);

    List<String> getSubCommands();

}
