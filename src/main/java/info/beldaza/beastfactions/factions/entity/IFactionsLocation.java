package info.beldaza.beastfactions.factions.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * A storable location, kept by world name and coordinates.
 */
public interface IFactionsLocation {

    Location getLocation();
    World getWorld();
    /**
     * The world name is what is kept. getWorld looks the world up by that name.
     */
    String getWorldName();
    IFChunk getFChunk();
    IFaction getFactionAt();
    boolean canBeClaimedByFaction(IFaction faction, IFPlayer claimer);
    double distanceTo(IFactionsLocation location);

}
