// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

/**
 * A read-only picture of a chunk, safe to pass between threads.
 */
public interface ChunkSnapshot {

    int getX();

    int getZ();

    String getWorldName();
}
