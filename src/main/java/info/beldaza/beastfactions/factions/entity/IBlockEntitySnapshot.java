/*
 * Pairs a block Material with a long value, exposing getters only.
 */
package info.beldaza.beastfactions.factions.entity;

import org.bukkit.Material;

public interface IBlockEntitySnapshot {

    long getValue();
    Material getMaterial();

}
