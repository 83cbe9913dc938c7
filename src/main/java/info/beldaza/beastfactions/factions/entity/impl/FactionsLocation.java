/*
 * Stores a location as plain fields and rebuilds Bukkit objects from them when asked. getLocation
 * looks the world up by name each time, and getFChunk turns the coordinates into chunk
 * coordinates. The faction and claim questions are passed on to that FChunk.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionsLocation;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * A location kept as world name, coordinates and facing, so it can be stored; the Bukkit location
 * is built again on each getLocation().
 */
public class FactionsLocation implements IFactionsLocation {

    private String world;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;

    public FactionsLocation(Location location) {
        this.world = location.getWorld().getName();
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.yaw = location.getYaw();
        this.pitch = location.getPitch();
    }

    /**
     * The lowest corner block of the chunk.
     */
    public FactionsLocation(Chunk chunk) {
        this.world = chunk.getWorld().getName();
        // Shifting left by 4 multiplies by 16, so chunk (2, -3) gives block x 32 and z -48; y, yaw
        // and pitch keep their default of 0.
        this.x = chunk.getX() << 4;
        this.z = chunk.getZ() << 4;
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), x, y, z, yaw, pitch);
    }

    @Override
    public World getWorld() {
        // If no loaded world has this name, Bukkit.getWorld returns null and the rebuilt Location
        // has no world.
        return Bukkit.getWorld(world);
    }

    @Override
    public String getWorldName() {
        return world;
    }

    @Override
    public IFChunk getFChunk() {
        // Flooring before the arithmetic shift keeps negatives right: x = -0.5 floors to -1, and
        // -1 >> 4 is -1, the chunk west of 0; x = 37.9 gives 37 >> 4 = 2.
        return new FChunk((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4, world);
    }

    @Override
    public IFaction getFactionAt() {
        return getFChunk().getFactionAt();
    }

    @Override
    public boolean canBeClaimedByFaction(IFaction faction, IFPlayer claimer) {
        return getFChunk().canBeClaimedByFaction(faction, claimer);
    }

    /**
     * Straight-line distance in blocks; the worlds are not compared.
     */
    @Override
    public double distanceTo(IFactionsLocation location) {
        Location other = location.getLocation();
        double dx = x - other.getX();
        double dy = y - other.getY();
        double dz = z - other.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
