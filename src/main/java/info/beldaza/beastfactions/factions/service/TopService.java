/*
 * Keeps each faction's top entity collection, keyed by faction id, in a Guava loading cache backed
 * by a repository. loadAll fills the cache from the repository's full map, and reads load any miss
 * through the loader. save writes to the repository and then refreshes the cache entry. create
 * stores an empty collection and reads it once so it is cached, and clear overwrites a faction's
 * collection with an empty one through save.
 */
package info.beldaza.beastfactions.factions.service;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.impl.TopEntityColl;
import info.beldaza.beastfactions.factions.repository.IRepository;
import info.beldaza.beastfactions.injection.annotations.FTop;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;

@Singleton
public class TopService implements ITopService {

    private final IRepository<Long, ITopEntityColl> repository;

    private final CacheLoader<Long, ITopEntityColl> loader = new CacheLoader<Long, ITopEntityColl>() {
        @Override
        public ITopEntityColl load(Long key) {
            return repository.get(key);
        }
    };
    /**
     * Built in a field initializer, which works because loader is declared above and field
     * initializers run in textual order. Entries expire five minutes after last access, with a cap
     * of 500.
     */
    private LoadingCache<Long, ITopEntityColl> cache = CacheBuilder.newBuilder()
            .expireAfterAccess(5, TimeUnit.MINUTES)
            .maximumSize(500)
            .build(loader);

    @Inject
    public TopService(@FTop IRepository repository, BeastFactions plugin) {
        this.repository = repository;
    }

    @Override
    public void loadAll() {
        // With more than 500 stored factions, the size cap evicts some of the loaded entries;
        // later reads reload them through the loader.
        cache.putAll(repository.getAllMap());
        Bukkit.getLogger().info("BeastFactions > Initialized top data!");
    }

    @Override
    public ITopEntityColl get(IFaction faction) {
        try {
            return cache.get(faction.getId());
        } catch (ExecutionException | CacheLoader.InvalidCacheLoadException e) {
            Bukkit.getLogger().info("BeastFactions > There was an error getting the top of the faction: " + faction.getName());
            return null;
        }
    }

    @Override
    public void remove(IFaction faction) {
        // Removed by key, so a faction with no stored collection needs no lookup.
        repository.removeByKey(faction.getId());
        cache.invalidate(faction.getId());
    }

    @Override
    public void create(IFaction faction) {
        ITopEntityColl entityColl = new TopEntityColl(new ArrayList<>(), faction.getId());
        // After storing, get(faction) loads the new collection back through the loader so it is
        // cached; its return value is not used.
        repository.create(faction.getId(), entityColl);
        get(faction);
    }

    @Override
    public void save(IFaction faction, ITopEntityColl coll) {
        repository.save(coll);
        // Caching the exact instance just written lets the next get match the repository without a
        // reload.
        cache.put(faction.getId(), coll);
    }

    @Override
    public void clear(IFaction faction) {
        ITopEntityColl coll = new TopEntityColl(new ArrayList<>(), faction.getId());
        save(faction, coll);
    }

    @Override
    public List<ITopEntityColl> getAll() {
        return repository.getAll();
    }

}
