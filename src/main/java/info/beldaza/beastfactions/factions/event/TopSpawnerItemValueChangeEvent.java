/*
 * Pairs a spawner EntityType with its new price; the price and the handler list come from
 * TopItemValueChangeEvent.
 */
package info.beldaza.beastfactions.factions.event;

import org.bukkit.entity.EntityType;

/**
 * Changes the top value of a spawner type.
 */
public class TopSpawnerItemValueChangeEvent extends TopItemValueChangeEvent {

    private final EntityType type;

    public TopSpawnerItemValueChangeEvent(EntityType type, long price) {
        super(price);
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }
}
