/*
 * Reports that a faction's top progress was saved, passing the saved progress object to handlers;
 * it cannot be cancelled.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the top progress of a faction is saved.
 */
public class TopProgressSaveEvent extends Event {

    /**
     * Separate from the list used by TopProgressCreateEvent.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFactionTopProgress factionTopProgress;

    public TopProgressSaveEvent(IFactionTopProgress factionTopProgress) {
        // Constructed off the main thread, the event is async and must be fired from an async
        // thread.
        super(!Bukkit.isPrimaryThread());
        this.factionTopProgress = factionTopProgress;
    }

    public IFactionTopProgress getFactionTopProgress() {
        return factionTopProgress;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
