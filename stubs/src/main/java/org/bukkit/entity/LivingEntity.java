// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.entity;

/**
 * An entity with health.
 */
public interface LivingEntity extends Entity {

    double getHealth();

    void setHealth(double health);
}
