// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.Listener;

/**
 * Calls one handler of a listener with an event.
 */
public interface EventExecutor {

    void execute(Listener listener, Event event) throws EventException;
}
