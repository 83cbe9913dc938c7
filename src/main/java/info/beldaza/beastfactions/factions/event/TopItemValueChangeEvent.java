package info.beldaza.beastfactions.factions.event;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events that change the top value of a block or spawner type.
 */
public abstract class TopItemValueChangeEvent extends Event {

    /**
     * Block and spawner value changes share this list. Not cancellable.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final long price;

    protected TopItemValueChangeEvent(long price) {
        // The async flag is fixed by the creating thread.
        super(!Bukkit.isPrimaryThread());
        this.price = price;
    }

    public long getPrice() {
        return price;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
