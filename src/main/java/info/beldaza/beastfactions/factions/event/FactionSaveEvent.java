/*
 * Announces that a faction is being saved and hands the faction to listeners; it is not
 * cancellable and has its own handler list.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a faction is saved.
 */
public class FactionSaveEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;

    public FactionSaveEvent(IFaction faction) {
        // Follows the thread doing the save: the event is asynchronous when the save runs off the
        // main thread.
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
    }

    public IFaction getFaction() {
        return faction;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
