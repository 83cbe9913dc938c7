package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Location;

/**
 * Fired when the home of faction is set to location.
 */
public class FactionHomeSetEvent extends SimpleFactionEvent {

    /**
     * Kept as given; Location is mutable, so one handler's change reaches later handlers.
     */
    private final Location location;

    public FactionHomeSetEvent(IFaction faction, Location location) {
        super(faction);
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
