package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;

import org.bukkit.Location;

/**
 * A named faction warp. Its permission has the warp's name, and the place is kept as a
 * FactionsLocation so the warp can be stored. Warps are equal when their names are.
 */
public class FactionWarp implements IFactionWarp {

    private static final long serialVersionUID = 1L;

    private final String name;
    private final Permission permission;
    private FactionsLocation location;

    public FactionWarp(String name, Location location) {
        this.name = name;
        // The permission is made once from the final name, so the two always match.
        this.permission = new Permission(name);
        this.location = new FactionsLocation(location);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Permission getPermission() {
        return permission;
    }

    @Override
    public Location getLocation() {
        return location.getLocation();
    }

    @Override
    public void setLocation(Location loc) {
        // A new FactionsLocation copies the values, so changing loc afterwards does not move the
        // warp.
        this.location = new FactionsLocation(loc);
    }

    @Override
    public IFChunk getFChunk() {
        return location.getFChunk();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IFactionWarp && name.equals(((IFactionWarp) o).getName());
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
