// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.inventory.PlayerInventory;

/**
 * A player's own 36-slot inventory.
 */
public class StandInPlayerInventory extends StandInInventory implements PlayerInventory {

    StandInPlayerInventory() {
        // Armour and off-hand slots are left out, which Bukkit's player inventory also holds.
        super(36, "Player");
    }
}
