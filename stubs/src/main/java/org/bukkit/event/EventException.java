// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.event;

/**
 * Wraps what a handler threw.
 */
public class EventException extends Exception {

    public EventException(Throwable cause) {
        super(cause);
    }
}
