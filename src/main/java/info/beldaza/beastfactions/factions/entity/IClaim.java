package info.beldaza.beastfactions.factions.entity;

import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * One claimed chunk of a faction, with the members who own it.
 */
public interface IClaim {

    IFChunk getFChunk();
    Chunk getChunk();
    World getWorld();
    /**
     * The stored id. getFaction looks the faction up from it.
     */
    long getFactionId();
    IFaction getFaction();
    List<IFPlayer> getOwners();
    void addOwner(IFPlayer fPlayer);
    void removeOwner(IFPlayer fPlayer);
    List<IFactionWarp> getWarpsInside();
    List<IFPlayer> getPlayersInside();

}
