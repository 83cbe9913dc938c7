// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player's own 36-slot inventory.
 */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {

    StandInPlayerInventory(HumanEntity holder) {
        super(holder, 36, "Player");
    }

    @Override
    public HumanEntity getHolder() {
        return (HumanEntity) super.getHolder();
    }
}
