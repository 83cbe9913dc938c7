/*
 * Serves faction top-progress records from a repository through a Guava loading cache that is
 * bounded by size and time. Reads by faction or by id go through the cache, which loads any miss
 * from the repository. create writes to the repository and then seeds the cache, and remove drops
 * the cache entry before deleting the stored record. exists and getAll query the repository
 * directly, and every caller of this singleton shares the same cache and repository.
 */
package info.beldaza.beastfactions.factions.service;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.factions.repository.IRepository;
import info.beldaza.beastfactions.injection.annotations.TopProgress;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Singleton
public class TopProgressService implements ITopProgressService {

    private final IRepository<Long, IFactionTopProgress> repo;
    private final LoadingCache<Long, IFactionTopProgress> cache;
    private final BeastFactions plugin;

    @Inject
    public TopProgressService(@TopProgress IRepository repo, BeastFactions plugin) {
        this.repo = repo;
        this.plugin = plugin;
        // Holds at most 400 entries, and each is dropped two minutes after its last read or write.
        // The loader field is already set here because instance field initializers run before the
        // constructor body.
        this.cache = CacheBuilder.newBuilder()
                .maximumSize(400)
                .expireAfterAccess(2L, TimeUnit.MINUTES)
                .build(loader);
    }

    private final CacheLoader<Long, IFactionTopProgress> loader = new CacheLoader<Long, IFactionTopProgress>() {
        @Override
        public IFactionTopProgress load(Long key) {
            return repo.get(key);
        }
    };

    @Override
    public IFactionTopProgress getTopProgress(IFaction faction) {
        return this.getTopProgress(faction.getId());
    }

    @Override
    public IFactionTopProgress getTopProgress(long id) {
        try {
            // A miss calls the loader. If repo.get returns null, Guava throws, and that or any
            // other load failure yields null, so callers must handle null.
            return cache.get(id);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void saveTopProgress(IFactionTopProgress factionTopProgress) {
        // Writes only to the repository; a cached entry for the same faction id is left as it is.
        repo.save(factionTopProgress);
    }

    @Override
    public void create(IFactionTopProgress topProgress) {
        saveTopProgress(topProgress);
        // Seeding the cache after saving means the next read for this id needs no repository load.
        cache.put(topProgress.getFactionId(), topProgress);
    }

    @Override
    public boolean exists(IFaction faction) {
        return repo.exists(faction.getId());
    }

    @Override
    public void remove(IFaction faction) {
        cache.invalidate(faction.getId());
        repo.removeByKey(faction.getId());

    }

    @Override
    public List<IFactionTopProgress> getAll() {
        return repo.getAll();
    }
}
