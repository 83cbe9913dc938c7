// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.plugin;

/**
 * Rank of a service provider; the highest wins.
 */
public enum ServicePriority {
    Lowest,
    Low,
    Normal,
    High,
    Highest
}
