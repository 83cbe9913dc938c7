// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;

/**
 * The live state of a spawner block: the entity type it spawns.
 */
public class StandInSpawner extends StandInBlockState implements CreatureSpawner {

    private volatile EntityType spawnedType;

    StandInSpawner(Block block, EntityType spawnedType) {
        super(block);
        this.spawnedType = spawnedType;
    }

    @Override
    public EntityType getSpawnedType() {
        return spawnedType;
    }

    @Override
    public void setSpawnedType(EntityType type) {
        // Applies at once here; Bukkit applies it only on update().
        this.spawnedType = type;
    }

    @Override
    public String toString() {
        return "StandInSpawner{" + getLocation() + "," + spawnedType + "}";
    }
}
