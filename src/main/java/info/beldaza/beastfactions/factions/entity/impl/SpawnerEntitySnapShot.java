package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.ISpawnerEntitySnapShot;

import org.bukkit.entity.EntityType;

/**
 * The spawners of one entity type as they were when a top snapshot was taken: how many (stacks
 * counted) and what they were worth together.
 */
public class SpawnerEntitySnapShot implements ISpawnerEntitySnapShot {

    private final EntityType type;
    private final long amount;
    private final long value;

    /**
     * The amount counts stacked spawners, so one stack of 5 counts 5. The value is the sum over
     * all spawners of that type.
     */
    public SpawnerEntitySnapShot(EntityType type, long amount, long value) {
        this.type = type;
        this.amount = amount;
        this.value = value;
    }

    @Override
    public long getAmount() {
        return amount;
    }

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public EntityType getType() {
        return type;
    }
}
