/*
 * Manages one faction's claims. Claims can be looked up by Bukkit chunk, by x and z coordinates
 * with a world name, or removed by IFChunk. It supports batch add and remove, cache loading and
 * saving, and exposes the backing IClaimList.
 */
package info.beldaza.beastfactions.factions.entity;

import java.util.List;

import org.bukkit.Chunk;

public interface IClaimColl {

    List<IClaim> getClaims();
    void loadCache();
    IFaction getFaction();
    void addClaim(IClaim claim);
    void removeClaim(IClaim claim);
    void removeClaimAtFChunk(IFChunk chunk);
    IClaim getClaimAtChunk(Chunk chunk);
    IClaim getClaimAtChunkCoordinates(int x, int z, String world);
    void addAll(List<IClaim> claims);
    IClaimList getClaimList();
    void save();
    void removeAll(List<IClaim> claims);
    long getFactionId();

}
