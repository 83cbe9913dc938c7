/*
 * Static helpers that build a holderless Bukkit inventory and a single named item with lore,
 * translating every text through StrUtils before it is set.
 */
package info.beldaza.beastfactions.factions.util;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import utils.StrUtils;

/**
 * Builds the inventories and items of the faction GUIs; colour codes in titles, names and lore
 * are translated here.
 */
public final class GUIUtil {

    private GUIUtil() {
    }

    public static Inventory createInventory(int size, String title) {
        // A null holder ties the inventory to no block or entity; Bukkit requires the size to be a
        // multiple of 9.
        return Bukkit.createInventory(null, size, StrUtils.translate(title));
    }

    public static ItemStack craftItem(Material material, String name, List<String> lore, short damage) {
        // The amount is always 1, and damage becomes the item's data value.
        ItemStack item = new ItemStack(material, 1, damage);
        // The meta is a copy, so the changes below take effect only once setItemMeta writes it
        // back.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(StrUtils.translate(name));
        // Lore goes into a new list, so the caller's list is not changed; an empty lore gives an
        // empty lore list.
        List<String> coloured = new ArrayList<>();
        for (String line : lore) {
            coloured.add(StrUtils.translate(line));
        }
        meta.setLore(coloured);
        item.setItemMeta(meta);
        return item;
    }

}
