// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

import java.util.UUID;

/**
 * A player who may or may not be online.
 */
public interface OfflinePlayer {

    UUID getUniqueId();

    String getName();

    boolean isOnline();
}
