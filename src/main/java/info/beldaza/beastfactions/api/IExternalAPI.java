/*
 * Exposes to other plugins player and faction lookups, the default factions, claiming a chunk (or
 * the chunk at a location) for a faction, and the faction top. The instance comes from
 * BeastFactions.getExternalApi, which returns null until the last step of onEnable assigns it.
 */
package info.beldaza.beastfactions.api;

import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.top.IFactionsTop;

import java.util.List;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * What other plug-ins may use of BeastFactions.
 */
public interface IExternalAPI {

    IFPlayer getPlayer(Player player);
    IFPlayer getPlayer(String name);
    IFPlayer getPlayer(UUID uuid);

    IFaction getFaction(String name);
    IFaction getFaction(long id);
    IFaction getFactionAt(Location location);
    IFaction getFactionAt(Chunk chunk);
    /**
     * Safe off the main thread: reads the chunk's snapshot only.
     */
    IFaction asyncGetFactionAt(Chunk chunk);
    List<IDefaultFaction> getDefaultFactions();
    IDefaultFaction getFactionlessFaction();

    void claimForFaction(IFaction faction, Chunk chunk);
    void claimForFaction(IFaction faction, Location location);
    void asyncClaimForFaction(IFaction faction, Chunk chunk);

    IFactionsTop getTop();

}
