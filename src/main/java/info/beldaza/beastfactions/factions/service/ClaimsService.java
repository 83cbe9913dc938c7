/*
 * Keeps each faction's claim collection in a Guava loading cache backed by the claims repository,
 * plus a Trove map from chunk to owning faction id that answers lookups by location. loadAll,
 * queued as a main-thread task by the constructor, fills both from the repository. Adding or
 * removing claims fetches the faction's collection through the cache, creating a stored one when
 * missing, edits it, updates the chunk map and saves it back. Lookups by location read only the
 * chunk map, so a chunk with no entry resolves through faction id 0.
 */
package info.beldaza.beastfactions.factions.service;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import gnu.trove.map.hash.TObjectLongHashMap;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.ClaimCollection;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;
import info.beldaza.beastfactions.factions.repository.IRepository;
import info.beldaza.beastfactions.injection.annotations.Claims;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

@Singleton
public class ClaimsService implements IClaimsService {

    private final IRepository<Long, IClaimColl> repository;
    /**
     * Maps each claimed chunk to the id of its owning faction; Trove returns 0 for a chunk that
     * has no entry.
     */
    private final TObjectLongHashMap<IFChunk> chunkCache;
    /**
     * Runs on a cache miss, so a collection stored after start up is still found by faction id;
     * the cache has no size or expiry limit, so loaded collections stay until they are invalidated
     * or removed.
     */
    private final CacheLoader<Long, IClaimColl> loader = new CacheLoader<Long, IClaimColl>() {
        @Override
        public IClaimColl load(Long key) {
            return repository.get(key);
        }
    };
    private final LoadingCache<Long, IClaimColl> cache;

    @Inject
    public ClaimsService(@Claims IRepository repository, BeastFactions plugin) {
        this.repository = repository;
        this.chunkCache = new TObjectLongHashMap<>();
        this.cache = CacheBuilder.newBuilder()
                .build(loader);
        // loadAll is deferred to a main-thread task, so until it has run the chunk map is empty
        // and every location resolves to faction id 0.
        Bukkit.getScheduler().runTask(plugin, this::loadAll);
    }

    @Override
    public IFaction getFactionAtLocation(Location location) {
        Chunk chunk = location.getChunk();
        IFChunk fChunk = new FChunk(chunk);
        // An unclaimed chunk resolves through faction id 0 rather than returning null.
        if (!chunkCache.containsKey(fChunk)) {
            return BeastFactions.getInstance().getInternalApi().getFactionFromId(0);
        }
        long id = chunkCache.get(fChunk);
        return BeastFactions.getInstance().getInternalApi().getFactionFromId(id);
    }

    @Override
    public void loadAll() {
        Map<Long, IClaimColl> claimColls = repository.getAllMap();
        cache.putAll(claimColls);
        // The collections are walked one after another, since the Trove chunk map has no locking
        // of its own.
        claimColls.entrySet()
                .stream()
                .forEach(entry -> addAllToCache(entry.getValue()));
    }

    private void addAllToCache(IClaimColl claimColl) {
        claimColl.getClaims()
                .stream()
                .forEach(claim -> addToCache(claim.getFChunk(), claim.getFactionId()));
    }

    /**
     * Asks the faction to create its claims when the repository has none, then reads the
     * collection through the cache; a load failure is printed and gives null.
     */
    private IClaimColl get(IFaction faction) {
        if (!existsClaims(faction)) {
            faction.createClaims();
        }
        try {
            return cache.get(faction.getId());
        } catch (ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void addClaim(IClaim claim) {
        claim.getFactionId();
        IClaimColl claimColl = get(claim.getFaction());
        claimColl.addClaim(claim);
        saveClaimColl(claimColl);
        addToCache(claim.getFChunk(), claim.getFactionId());
    }

    @Override
    public List<IClaim> getClaims(IFaction faction) {
        try {
            // Checks the repository, not the cache, and stores an empty collection when none
            // exists so the loader below has something to read.
            if (!repository.exists(faction.getId())) {
                createClaimsColl(faction);
            }
            return cache.get(faction.getId()).getClaims();
        } catch (ExecutionException e) {
            return null;
        }
    }

    @Override
    public void createClaimsColl(IFaction faction) {
        // The new empty collection is stored only in the repository, so the first cache read
        // brings it in through the loader.
        IClaimColl claimColl = new ClaimCollection(new ArrayList<>(), faction.getId());
        repository.create(faction.getId(), claimColl);
    }

    @Override
    public void removeClaims(IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        // Chunk entries are removed while the collection's claims can still be walked, before the
        // collection leaves the cache and the repository.
        removeAllFromCache(claimColl);
        cache.asMap().remove(faction.getId());
        repository.remove(claimColl);
    }

    private void removeAllFromCache(IClaimColl claimColl) {
        for (IClaim claim : claimColl.getClaims()) {
            removeFromCache(claim.getFChunk());
        }
    }

    private void removeFromCache(IFChunk chunk) {
        chunkCache.remove(chunk);
    }

    private void addToCache(IFChunk chunk, long id) {
        // A chunk already mapped keeps its first faction id; for example, if chunk (3, -2) belongs
        // to faction 5, adding it for faction 9 leaves 5 in the map.
        chunkCache.putIfAbsent(chunk, id);
    }

    @Override
    public IClaim getClaimAtChunk(Chunk chunk, IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        return claimColl.getClaimAtChunkCoordinates(
                chunk.getChunkSnapshot().getX(),
                chunk.getChunkSnapshot().getZ(),
                chunk.getChunkSnapshot().getWorldName()
        );
    }

    @Override
    public void removeClaim(IFaction faction, IClaim claim) {
        IClaimColl claimColl = getClaimColl(faction);
        claimColl.removeClaimAtFChunk(claim.getFChunk());
        removeFromCache(claim.getFChunk());
        saveClaimColl(claimColl);
    }

    @Override
    public void removeAll(IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        removeAllFromCache(claimColl);
        // Drops the cache entry with invalidate rather than asMap().remove; either way the next
        // read goes through the loader.
        cache.invalidate(faction.getId());
        repository.remove(claimColl);
    }

    @Override
    public void unclaimAll(IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        removeAllFromCache(claimColl);
        // The collection stays in the cache and repository, now empty; its chunk entries were
        // cleared first because the claims cannot be walked once the list is empty.
        claimColl.getClaimList().clear();
        saveClaimColl(claimColl);
    }

    @Override
    public IClaimColl getClaimColl(IFaction faction) {
        try {
            if (!existsClaims(faction)) {
                faction.createClaims();
            }
            return cache.get(faction.getId());
        } catch (ExecutionException e) {
            return null;
        }
    }

    @Override
    public void saveClaimColl(IClaimColl claimColl) {
        repository.save(claimColl);
    }

    @Override
    public IFaction getFactionAtChunkCoordinates(int x, int z, String worldName) {
        IFChunk chunk = new FChunk(x, z, worldName);
        // Trove returns 0 for an unmapped chunk, so an unclaimed chunk resolves through faction id
        // 0, as in getFactionAtLocation.
        return BeastFactions.getInstance().getInternalApi().getFactionFromId(chunkCache.get(chunk));
    }

    @Override
    public void addClaims(List<IClaim> claimsList, IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        claimColl.addAll(claimsList);
        // Each claim is mapped under its own faction id rather than the faction argument, and a
        // chunk already owned keeps its owner.
        for (IClaim claim : claimsList) {
            addToCache(claim.getFChunk(), claim.getFactionId());
        }
        saveClaimColl(claimColl);
    }

    @Override
    public void removeClaimList(List<IClaim> claimsList, IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        claimColl.removeAll(claimsList);
        for (IClaim claim : claimsList) {
            // Only the faction's own chunks leave the chunk map; the list can name others' chunks.
            if (chunkCache.get(claim.getFChunk()) == faction.getId())
                removeFromCache(claim.getFChunk());
        }
        saveClaimColl(claimColl);
    }

    @Override
    public void removeClaims(List<Chunk> chunks, IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        for (Chunk chunk : chunks) {
            IClaim claim = getClaimAtChunk(chunk, faction);
            claimColl.removeClaim(claim);
            removeFromCache(claim.getFChunk());
        }
        claimColl.save();
    }

    @Override
    public void removeClaimAtFChunk(IFChunk fChunk, IFaction faction) {
        IClaimColl claimColl = getClaimColl(faction);
        claimColl.removeClaimAtFChunk(fChunk);
        removeFromCache(fChunk);
        saveClaimColl(claimColl);
    }

    @Override
    public boolean existsClaims(IFaction faction) {
        return repository.exists(faction.getId());
    }

    @Override
    public List<IClaimColl> getAll() {
        // Returns a new list holding only the collections already in the cache.
        return new ArrayList<>(cache.asMap().values());
    }

    @Override
    public List<IClaim> getAllInWorld(IFaction faction, World world) {
        // Filters the faction's claims by world equality with a parallel stream and collects them
        // into a new list.
        return getClaimColl(faction)
                .getClaims()
                .parallelStream()
                .filter(claim -> claim.getWorld().equals(world))
                .collect(Collectors.toList());
    }
}
