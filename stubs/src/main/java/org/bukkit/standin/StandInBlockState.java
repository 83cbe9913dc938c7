// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/**
 * The state of a block: its place and its type when the state was taken.
 */
public class StandInBlockState implements BlockState {

    private final Block block;
    private final Material type;

    StandInBlockState(Block block, Material type) {
        this.block = block;
        this.type = type;
    }

    @Override
    public Location getLocation() {
        return block.getLocation();
    }

    @Override
    public Material getType() {
        return type;
    }

    @Override
    public Block getBlock() {
        return block;
    }
}
