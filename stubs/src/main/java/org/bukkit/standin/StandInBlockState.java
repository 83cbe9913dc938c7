// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/**
 * The state of a block: its place.
 */
public class StandInBlockState implements BlockState {

    /**
     * Holds only the place; a Bukkit block state also keeps the block's type.
     */
    private final Block block;

    StandInBlockState(Block block) {
        this.block = block;
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }
}
