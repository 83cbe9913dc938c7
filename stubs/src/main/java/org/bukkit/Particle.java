// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

/**
 * Kinds of particles.
 */
public enum Particle {
    FLAME
}
