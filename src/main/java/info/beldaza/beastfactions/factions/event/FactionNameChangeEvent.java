package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a faction is renamed to newName.
 */
public class FactionNameChangeEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final String newName;
    private boolean cancelled;

    public FactionNameChangeEvent(IFaction faction, String newName) {
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.newName = newName;
    }

    public IFaction getFaction() {
        return faction;
    }

    public String getNewName() {
        return newName;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
