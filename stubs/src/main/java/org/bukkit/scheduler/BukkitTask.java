// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * A task handed to the scheduler.
 */
public interface BukkitTask {

    int getTaskId();

    Plugin getOwner();

    boolean isSync();

    boolean isCancelled();
}
