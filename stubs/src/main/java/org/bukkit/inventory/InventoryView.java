// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * What a player sees while an inventory is open: the opened (top) inventory over their own (bottom).
 */
public abstract class InventoryView {

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract String getTitle();

    /** Item at a raw slot: top inventory slots first, then the bottom inventory's. */
    public ItemStack getItem(int rawSlot) {
        int topSize = getTopInventory().getSize();
        return rawSlot < topSize ? getTopInventory().getItem(rawSlot)
                : getBottomInventory().getItem(rawSlot - topSize);
    }

    public void setItem(int rawSlot, ItemStack item) {
        int topSize = getTopInventory().getSize();
        if (rawSlot < topSize) {
            getTopInventory().setItem(rawSlot, item);
        } else {
            getBottomInventory().setItem(rawSlot - topSize, item);
        }
    }

    public void close() {
        getPlayer().closeInventory();
    }
}
