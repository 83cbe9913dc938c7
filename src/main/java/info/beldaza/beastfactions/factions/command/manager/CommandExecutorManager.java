/*
 * Keeps the registered faction sub-commands in one list and resolves a command word to the first
 * sub-command whose isCommand accepts it. Registration order decides the winner when several
 * accept the same word, and it also orders the names that getSubCommands returns.
 */
package info.beldaza.beastfactions.factions.command.manager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.command.executor.IFactionSubCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@Singleton
public class CommandExecutorManager implements ICommandExecutorManager {


    private final List<IFactionSubCommand> subCommands;

    @Inject
    public CommandExecutorManager(){
        this.subCommands = new ArrayList<>();
    }

    @Override
    public IFactionSubCommand getExecutorForCommand(String command) {
        // Null when no registered sub-command accepts the word; findFirst keeps list order even on
        // a parallel stream.
        return subCommands.parallelStream().filter(cmd -> cmd.isCommand(command)).findFirst().orElse(null);
    }

    @Override
    public void addSubCommand(IFactionSubCommand commandExecutor) {
        this.subCommands.add(commandExecutor);
    }

    @Override
    public List<String> getSubCommands() {
        return subCommands.parallelStream().map(IFactionSubCommand::getCommand).collect(Collectors.toList());
    }
}
