// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.inventory.meta;

/**
 * Meta of a player head: whose head it is.
 */
public interface SkullMeta extends ItemMeta {

    String getOwner();

    boolean setOwner(String owner);

    boolean hasOwner();

    @Override
    SkullMeta clone();
}
