// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * A numbered set of item slots.
 */
public interface Inventory {

    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Adds the items, stacking where it can; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Removes the items' amounts; returns what could not be removed, by argument index. */
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);

    /** True when the stacks of that material hold at least amount items in all. */
    boolean contains(Material material, int amount);
}
