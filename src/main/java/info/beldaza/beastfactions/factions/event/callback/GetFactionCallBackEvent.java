package info.beldaza.beastfactions.factions.event.callback;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks for the faction with an id, or for the faction that owns a location; a handler puts the
 * answer with setFaction. When a location is given it wins over the id.
 */
public class GetFactionCallBackEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final long id;
    private final Location location;
    private IFaction faction;

    public GetFactionCallBackEvent(long id) {
        super(!Bukkit.isPrimaryThread());
        this.id = id;
        // A null location marks the id form of the request.
        this.location = null;
    }

    public GetFactionCallBackEvent(Location location) {
        super(!Bukkit.isPrimaryThread());
        // 0L only fills the field. With a location given, the location decides.
        this.id = 0L;
        this.location = location;
    }

    public long getId() {
        return id;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Null until a handler answers, and still null after the call if no handler does.
     */
    public IFaction getFaction() {
        return faction;
    }

    public void setFaction(IFaction faction) {
        this.faction = faction;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
