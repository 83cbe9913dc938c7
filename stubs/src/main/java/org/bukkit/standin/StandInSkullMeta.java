// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import java.util.Objects;

import org.bukkit.inventory.meta.SkullMeta;

/**
 * Meta of a player head: display name, lore and owner's name.
 */
public class StandInSkullMeta extends StandInItemMeta implements SkullMeta {

    private String owner;

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public boolean setOwner(String owner) {
        this.owner = owner;
        return true;
    }

    @Override
    public boolean hasOwner() {
        return owner != null;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && owner == null;
    }

    @Override
    public StandInSkullMeta clone() {
        return (StandInSkullMeta) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && Objects.equals(owner, ((StandInSkullMeta) o).owner);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + Objects.hashCode(owner);
    }

    @Override
    public String toString() {
        return "skull" + super.toString() + "{owner=" + owner + "}";
    }
}
