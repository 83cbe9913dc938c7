// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit;

/**
 * Kinds of blocks and items.
 */
public enum Material {
    /**
     * Only these kinds exist here, unlike Bukkit's full list, so valueOf with any other name
     * throws.
     */
    AIR(true, 64),
    STONE(true, 64),
    GLASS(true, 64),
    TNT(true, 64),
    SPAWNER(true, 64),
    HOPPER(true, 64),
    BEACON(true, 64),
    CHEST(true, 64),
    TRAPPED_CHEST(true, 64),
    DIAMOND_BLOCK(true, 64),
    GOLD_BLOCK(true, 64),
    BARRIER(true, 64),
    BLUE_STAINED_GLASS_PANE(true, 64),
    STAINED_GLASS_PANE(true, 64),
    PLAYER_HEAD(true, 64),
    SKULL_ITEM(false, 64),
    ARROW(false, 64),
    BOOK(false, 64),
    DIAMOND_AXE(false, 1),
    DIAMOND_SWORD(false, 1),
    EMERALD(false, 64),
    NETHER_STAR(false, 64),
    PAPER(false, 64),
    REDSTONE(false, 64);

    private final boolean block;
    private final int maxStackSize;

    Material(boolean block, int maxStackSize) {
        this.block = block;
        this.maxStackSize = maxStackSize;
    }

    public boolean isBlock() {
        return block;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
