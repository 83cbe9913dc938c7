// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A named command, with its usage.
 */
public abstract class Command {

    private final String name;
    private String usage = "";

    protected Command(String name) {
        this.name = name;
    }

    /** Runs the command; true when it was handled. */
    public abstract boolean execute(CommandSender sender, String label, String[] args);

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        // Always empty here; Bukkit's default suggests matching player names.
        return new ArrayList<>();
    }

    public String getUsage() {
        return usage;
    }

    public Command setUsage(String usage) {
        this.usage = usage == null ? "" : usage;
        return this;
    }

    @Override
    public String toString() {
        return getClass().getName() + "(" + name + ")";
    }
}
