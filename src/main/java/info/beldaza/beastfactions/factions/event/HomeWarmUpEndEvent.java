package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Location;

/**
 * Fired when a home warm-up has run out; the player is then teleported to location unless the
 * event is cancelled. As a warm-up removal event it also drops the task.
 */
public class HomeWarmUpEndEvent extends WarmUpRemoveEvent {

    private final Location location;

    public HomeWarmUpEndEvent(IFPlayer fPlayer, Location location) {
        super(fPlayer);
        // Kept as given; Location is mutable, so one handler's change reaches the later handlers.
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
