/*
 * Wraps a ClaimList together with the id of the faction that owns the claims, and forwards adds,
 * removals and chunk lookups to it. The faction object itself is not held. getFaction fires a
 * GetFactionCallBackEvent carrying the id and returns the faction read back from that event.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import com.google.gson.annotations.Expose;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.factions.entity.IClaimList;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.event.ClaimCollSaveEvent;
import info.beldaza.beastfactions.factions.event.callback.GetFactionCallBackEvent;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;

/**
 * The claims of one faction, stored with the faction id. A collection read back by Gson needs
 * loadCache() before its chunk lookups work; the constructors build it themselves.
 */
public class ClaimCollection implements IClaimColl {

    @Expose
    private long factionId;
    @Expose
    private IClaimList claimList;

    public ClaimCollection(List<IClaim> claims, long factionId) {
        // The given list is wrapped as it is, not copied, so changes made through this collection
        // also show in the caller's list.
        this(new ClaimList(claims), factionId);
    }

    public ClaimCollection(ClaimList claimList, long factionId) {
        this.claimList = claimList;
        this.factionId = factionId;
        // This rebuilds the index from scratch, although the ClaimList constructor has already
        // built it once.
        loadCache();
    }

    @Override
    public List<IClaim> getClaims() {
        return claimList.getClaims();
    }

    @Override
    public void loadCache() {
        claimList.load();
    }

    @Override
    public IFaction getFaction() {
        GetFactionCallBackEvent event = new GetFactionCallBackEvent(factionId);
        Bukkit.getPluginManager().callEvent(event);
        return event.getFaction();
    }

    @Override
    public void addClaim(IClaim claim) {
        claimList.add(claim);
    }

    @Override
    public void removeClaim(IClaim claim) {
        claimList.remove(claim);
    }

    @Override
    public void removeClaimAtFChunk(IFChunk chunk) {
        // A chunk missing from the index leaves the collection unchanged. The lookup relies on the
        // index, so it finds nothing until the index has been loaded.
        IClaim claim = claimList.get(chunk);
        if (claim != null)
            claimList.remove(claim);
    }

    @Override
    public IClaim getClaimAtChunk(Chunk chunk) {
        // Builds an FChunk from the chunk's x, z and world name, and FChunk equality on those
        // three makes the index hit. For example, chunk (3, -7) in world "world" finds the claim
        // stored under FChunk(3, -7, "world").
        return claimList.get(new FChunk(chunk));
    }

    @Override
    public IClaim getClaimAtChunkCoordinates(int x, int z, String world) {
        return claimList.get(new FChunk(x, z, world));
    }

    @Override
    public void addAll(List<IClaim> claims) {
        // Each claim goes through ClaimList.add, so a claim on a chunk already in the list
        // replaces the old one instead of being added twice.
        claimList.addAll(claims);
    }

    @Override
    public IClaimList getClaimList() {
        return claimList;
    }

    /**
     * Stored by the ClaimCollSaveEvent handler.
     */
    @Override
    public void save() {
        Bukkit.getPluginManager().callEvent(new ClaimCollSaveEvent(this));
    }

    @Override
    public void removeAll(List<IClaim> claims) {
        // Claims not in the list are skipped. Claim equality on faction id and chunk decides which
        // ones match.
        claimList.removeAll(claims);
    }

    @Override
    public long getFactionId() {
        return factionId;
    }
}
