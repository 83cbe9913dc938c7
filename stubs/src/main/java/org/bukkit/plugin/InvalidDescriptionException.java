// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.plugin;

/**
 * Thrown when a plugin.yml cannot be read.
 */
public class InvalidDescriptionException extends Exception {

    public InvalidDescriptionException(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidDescriptionException(String message) {
        super(message);
    }
}
