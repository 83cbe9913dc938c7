// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

/**
 * A numbered set of item slots.
 */
public interface Inventory extends Iterable<ItemStack> {

    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    /** Adds the items, stacking where it can; returns what did not fit, by argument index. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    /** Removes the items' amounts; returns what could not be removed, by argument index. */
    HashMap<Integer, ItemStack> removeItem(ItemStack... items);

    boolean contains(Material material);

    /** True when the stacks of that material hold at least amount items in all. */
    boolean contains(Material material, int amount);

    HashMap<Integer, ? extends ItemStack> all(Material material);

    int first(Material material);

    int firstEmpty();

    InventoryHolder getHolder();

    List<HumanEntity> getViewers();

    void clear();

    void clear(int index);
}
