/*
 * Public facade for other plugins that delegates to the internal API singleton and exposes only
 * player and faction lookups, claiming and the top list. Claiming takes two routes: the
 * synchronous methods go through the faction object and save it, and the async method builds an
 * FChunk and goes through the internal API.
 */
package info.beldaza.beastfactions.api;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;
import info.beldaza.beastfactions.factions.top.IFactionsTop;

import java.util.List;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.entity.Player;

@Singleton
public class ExternalAPI implements IExternalAPI {

    @Inject
    private IBeastFactionsInternalAPI internalAPI;

    @Override
    public IFPlayer getPlayer(Player player) {
        return internalAPI.getFPlayer(player);
    }

    @Override
    public IFPlayer getPlayer(String name) {
        return internalAPI.getFPlayer(name);
    }

    @Override
    public IFPlayer getPlayer(UUID uuid) {
        return internalAPI.getFPlayer(uuid);
    }

    @Override
    public IFaction getFaction(String name) {
        return internalAPI.getFactionFromName(name);
    }

    @Override
    public IFaction getFaction(long id) {
        return internalAPI.getFactionFromId(id);
    }

    @Override
    public IFaction getFactionAt(Location location) {
        return internalAPI.getFactionAtLocation(location);
    }

    /**
     * Reads the chunk coordinates and world name from a chunk snapshot and looks the faction up by
     * those coordinates instead of by a Location; getChunkSnapshot is called once for each value.
     */
    @Override
    public IFaction asyncGetFactionAt(Chunk chunk) {
        return internalAPI.getFactionAtChunkCoords(
                chunk.getChunkSnapshot().getX(),
                chunk.getChunkSnapshot().getZ(),
                chunk.getChunkSnapshot().getWorldName());
    }

    /**
     * Uses the location of the block at chunk-relative (0, 0, 0) as a representative point, so the
     * lookup resolves to this chunk.
     */
    @Override
    public IFaction getFactionAt(Chunk chunk) {
        return getFactionAt(chunk.getBlock(0, 0, 0).getLocation());
    }

    @Override
    public List<IDefaultFaction> getDefaultFactions() {
        return internalAPI.getDefaultFactions();
    }

    @Override
    public IDefaultFaction getFactionlessFaction() {
        return internalAPI.getFactionlessFaction();
    }

    /**
     * Adds the claim through the faction with a null claimer and then saves the faction; the async
     * variant below does not call save.
     */
    @Override
    public void claimForFaction(IFaction faction, Chunk chunk) {
        faction.addClaim(chunk, null);
        faction.save();
    }

    @Override
    public void claimForFaction(IFaction faction, Location location) {
        claimForFaction(faction, location.getChunk());
    }

    /**
     * Wraps the chunk in an FChunk and hands it to the internal API, which stores a claim with no
     * claimer.
     */
    @Override
    public void asyncClaimForFaction(IFaction faction, Chunk chunk) {
        internalAPI.addClaimAtFChunk(new FChunk(chunk), faction);
    }

    @Override
    public IFactionsTop getTop() {
        return internalAPI.getTop();
    }
}
