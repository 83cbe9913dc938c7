// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

/**
 * The state of a spawner block.
 */
public interface CreatureSpawner extends BlockState {

    EntityType getSpawnedType();

    void setSpawnedType(EntityType type);
}
