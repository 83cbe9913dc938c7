/*
 * A Serializable named warp holding a settable Bukkit Location, its Permission and its IFChunk.
 */
package info.beldaza.beastfactions.factions.entity;

import info.beldaza.beastfactions.factions.entity.impl.Permission;

import java.io.Serializable;

import org.bukkit.Location;

public interface IFactionWarp extends Serializable {

    String getName();

    Permission getPermission();

    Location getLocation();

    void setLocation(Location loc);

    IFChunk getFChunk();

}
