package info.beldaza.beastfactions.factions.entity.impl;

import com.google.gson.annotations.Expose;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IClaimList;
import info.beldaza.beastfactions.factions.entity.IFChunk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored list of claims, with a chunk-to-claim index beside it. The index is not stored: a
 * list read back by Gson must be given load() before get finds anything.
 */
public class ClaimList implements IClaimList {

    @Expose
    private List<IClaim> claims;
    /**
     * Left out of storage. The index and the list must hold the same claims, one per chunk, so
     * every change goes through add, remove or load.
     */
    private transient Map<IFChunk, IClaim> index = new HashMap<>();

    public ClaimList() {
        this(new ArrayList<>());
    }

    public ClaimList(List<IClaim> claims) {
        this.claims = claims;
        load();
    }

    @Override
    public List<IClaim> getClaims() {
        return claims;
    }

    @Override
    public void load() {
        // A new map rather than clear. When the list holds two claims on one chunk, the later one
        // wins in the index.
        index = new HashMap<>();
        for (IClaim claim : claims) {
            index.put(claim.getFChunk(), claim);
        }
    }

    @Override
    public void setClaims(List<IClaim> claims) {
        this.claims = claims;
        load();
    }

    /**
     * A claim on a chunk already in the list takes the place of the one there.
     */
    @Override
    public void add(IClaim claim) {
        // put comes first because it returns the claim it replaces, which is then taken out of the
        // list. A second claim on a chunk thus never stays beside the first.
        IClaim old = index.put(claim.getFChunk(), claim);
        if (old != null)
            claims.remove(old);
        claims.add(claim);
    }

    @Override
    public void remove(IClaim claim) {
        // The index is touched only when the list held an equal claim (same chunk and faction).
        // Removing a claim that is not there changes nothing.
        if (claims.remove(claim))
            index.remove(claim.getFChunk());
    }

    @Override
    public void addAll(List<IClaim> claims) {
        for (IClaim claim : claims) {
            add(claim);
        }
    }

    @Override
    public void clear() {
        // This empties the list given to the constructor or to setClaims too.
        claims.clear();
        index.clear();
    }

    @Override
    public IClaim get(IFChunk fChunk) {
        return index.get(fChunk);
    }

    @Override
    public void removeAll(List<IClaim> claims) {
        for (IClaim claim : claims) {
            remove(claim);
        }
    }
}
