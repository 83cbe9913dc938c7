// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Extra data of an item: display name and lore.
 */
public interface ItemMeta extends Cloneable {

    String getDisplayName();

    void setDisplayName(String name);

    boolean hasDisplayName();

    void setLore(List<String> lore);

    ItemMeta clone();
}
