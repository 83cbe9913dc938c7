package info.beldaza.beastfactions.factions.entity;

import org.bukkit.entity.EntityType;

/**
 * Per-entity figures in a spawner snapshot: how many of the entity, what they are worth, and the
 * EntityType.
 */
public interface ISpawnerEntitySnapShot {

    /**
     * Get the amount of times this entity is bundled into this snapshot.
     * @return The amount of times this entity is bundled into this snapshot.
     */
    long getAmount();

    /**
     * Get the amount of money is worth by this entity.
     * @return The amount of money this worth.
     */
    long getValue();

    /**
     * Get the type of entity of this entity.
     * @return The type of entity of this entity.
     */
    EntityType getType();
}
