// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.entity;

/**
 * Kinds of entities.
 */
public enum EntityType {
    ARMOR_STAND(true),
    PLAYER(true),
    ZOMBIE(true),
    SKELETON(true),
    CREEPER(true),
    SPIDER(true),
    PIG(true),
    COW(true),
    SHEEP(true),
    CHICKEN(true),
    BLAZE(true),
    IRON_GOLEM(true);

    private final boolean alive;

    EntityType(boolean alive) {
        this.alive = alive;
    }

    public boolean isAlive() {
        return alive;
    }
}
