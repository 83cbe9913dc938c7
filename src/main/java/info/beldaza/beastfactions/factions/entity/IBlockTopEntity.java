/*
 * Extends the top entity contract with a Bukkit block, its location and its material.
 */
package info.beldaza.beastfactions.factions.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;

public interface IBlockTopEntity extends ITopEntity {

    Block getBlock();
    Location getLocation();
    Material getMaterial();

}
