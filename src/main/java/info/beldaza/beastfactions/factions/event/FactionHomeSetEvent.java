package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the home of faction is set to location.
 */
public class FactionHomeSetEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final Location location;
    private boolean cancelled;

    public FactionHomeSetEvent(IFaction faction, Location location) {
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.location = location;
    }

    public IFaction getFaction() {
        return faction;
    }

    public Location getLocation() {
        return location;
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
