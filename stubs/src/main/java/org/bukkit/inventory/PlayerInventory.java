// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.inventory;

/**
 * A player's own inventory.
 */
public interface PlayerInventory extends Inventory {
}
