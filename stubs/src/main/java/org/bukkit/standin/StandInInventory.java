// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * An inventory kept in memory. Slots hold the stacks given to them (empty slots are null).
 */
public class StandInInventory implements Inventory {

    private final String title;
    private final ItemStack[] items;

    public StandInInventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public synchronized ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public synchronized void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public synchronized HashMap<Integer, ItemStack> addItem(ItemStack... toAdd) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        // A null element fails below with a NullPointerException. The real server's inventory
        // instead rejects null elements up front with an IllegalArgumentException, and its
        // removeItem does the same.
        for (int i = 0; i < toAdd.length; i++) {
            ItemStack item = toAdd[i];
            int left = item.getAmount();
            int max = item.getMaxStackSize();
            for (int slot = 0; slot < items.length && left > 0; slot++) {
                if (item.isSimilar(items[slot]) && items[slot].getAmount() < max) {
                    int moved = Math.min(left, max - items[slot].getAmount());
                    items[slot].setAmount(items[slot].getAmount() + moved);
                    left -= moved;
                }
            }
            for (int slot = 0; slot < items.length && left > 0; slot++) {
                if (items[slot] == null) {
                    ItemStack stack = item.clone();
                    stack.setAmount(Math.min(left, max));
                    items[slot] = stack;
                    left -= stack.getAmount();
                }
            }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    @Override
    public synchronized HashMap<Integer, ItemStack> removeItem(ItemStack... toRemove) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < toRemove.length; i++) {
            ItemStack item = toRemove[i];
            int left = item.getAmount();
            for (int slot = 0; slot < items.length && left > 0; slot++) {
                if (item.isSimilar(items[slot])) {
                    int taken = Math.min(left, items[slot].getAmount());
                    left -= taken;
                    if (taken == items[slot].getAmount()) {
                        items[slot] = null;
                    } else {
                        items[slot].setAmount(items[slot].getAmount() - taken);
                    }
                }
            }
            if (left > 0) {
                ItemStack rest = item.clone();
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    @Override
    public synchronized boolean contains(Material material, int amount) {
        int total = 0;
        for (ItemStack item : items) {
            if (item != null && item.getType() == material) {
                total += item.getAmount();
            }
        }
        return total >= amount;
    }

    @Override
    public String toString() {
        return "StandInInventory{title=" + title + ", size=" + items.length + "}";
    }
}
