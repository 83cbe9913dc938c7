package info.beldaza.beastfactions.factions.service;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * Claim storage and chunk ownership lookups, each faction's claims kept as a single collection.
 */
public interface IClaimsService {

    /**
     * Initially on start up, load all claims collections from the repository & cache
     */
    void loadAll();

    /**
     * Gets the faction at the specified location.
     * @param location Location object
     * @return The faction that owns the claim at the location
     */
    IFaction getFactionAtLocation(Location location);

    /**
     * Adds the {@link IClaim} specified to it's respective faction.
     * @param claim The claim to add to the faction
     */
    void addClaim(IClaim claim);

    /**
     * Get all the claims from a faction
     * @param faction The faction to get the claims from
     * @return The complete claims list
     */
    List<IClaim> getClaims(IFaction faction);

    /**
     * Creates a claims collection for a specified faction
     * @param faction The faction to create a collection for
     */
    void createClaimsColl(IFaction faction);

    /**
     * Removes all claims from a faction
     * @param faction The faction to remove claims from
     */
    void removeClaims(IFaction faction);

    /**
     * Get a claim at the specified chunk that belongs to the faction specified
     * @param chunk The chunk to check
     * @param faction The faction involved in the claim
     * @return The claim at the specified chunk
     */
    IClaim getClaimAtChunk(Chunk chunk, IFaction faction);

    /**
     * Removes the claim from the specified faction
     * @param faction The faction to remove the claim from
     * @param claim The claim to remove
     */
    void removeClaim(IFaction faction, IClaim claim);

    /**
     * Removes all the claims from a faction
     * @param faction The faction to remove all claims from
     */
    void removeAll(IFaction faction);

    /**
     * Removes all the claims from a faction
     * @param faction The faction to unclaim all from
     */
    void unclaimAll(IFaction faction);

    /**
     * Gets the {@link IClaimColl} from a faction
     * @param faction The faction to get the claims collection from
     * @return The claims collection
     */
    IClaimColl getClaimColl(IFaction faction);

    /**
     * Saves the claims collection
     * @param claimColl The claims collection
     */
    void saveClaimColl(IClaimColl claimColl);

    /**
     * Gets the faction at the specific chunk coordinates
     * @param x The chunk X coordinate
     * @param z The chunk Z coordinate
     * @param worldName The world name (key)
     * @return The faction that owns the chunk
     */
    IFaction getFactionAtChunkCoordinates(int x, int z, String worldName);

    /**
     * Adds a list of claims to the faction specified
     * @param claimsList The list of claims to add
     * @param faction The faction to add the claims to
     */
    void addClaims(List<IClaim> claimsList, IFaction faction);

    /**
     * Removes a list of claims from a faction
     * @param claimsList Claims list to remove
     * @param faction The faction to remove the claims list from
     */
    void removeClaimList(List<IClaim> claimsList, IFaction faction);

    /**
     * Removes the chunks list from a faction
     * @param chunks The list of chunks to be unclaimed
     * @param faction The faction to unclaim the chunks from
     */
    void removeClaims(List<Chunk> chunks, IFaction faction);

    /**
     * Removes a claim at the given location, if it exists
     * @param fChunk Claim in form of {@link IFChunk}
     * @param faction The faction to remove the claim from
     */
    void removeClaimAtFChunk(IFChunk fChunk, IFaction faction);

    /**
     * Checks to see if the faction specified has a claims collection
     * @param faction Faction to check if the claims collection exists
     * @return The boolean on whether or not the claims collection exists
     */
    boolean existsClaims(IFaction faction);

    /**
     * Gets a list of all the claims collections in the server
     * @return A list of all the claims collections
     */
    List<IClaimColl> getAll();

    /**
     * Gets a list of all claims within a specific world for the faction specified
     * @param faction Faction to get claims from
     * @param world The world to get claims from
     * @return A list of all claims in a world for a specified faction
     */
    List<IClaim> getAllInWorld(IFaction faction, World world);

}
