package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IBlockEntitySnapshot;

import org.bukkit.Material;

/**
 * One valued block as it was when a top snapshot was taken: its material and its value then.
 */
public class BlockEntitySnapshot implements IBlockEntitySnapshot {

    private final Material material;
    /**
     * The value is fixed when the snapshot is taken, unlike BlockTopEntity, which asks the top
     * config on each call. Later config changes therefore leave past snapshots as they were.
     */
    private final long value;

    public BlockEntitySnapshot(Material material, long value) {
        this.material = material;
        this.value = value;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public Material getMaterial() {
        return material;
    }
}
