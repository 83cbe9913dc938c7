/*
 * Holds factions in a Trove map by id, with a second map from lowercase name to id, both filled
 * from the default factions manager and the faction repository. The constructor queues main-thread
 * tasks that load the default factions, then stored factions, then claims and top data. Reads try
 * the maps and fall back to the repository, caching what they find; create, save and remove write
 * to the repository and update the maps.
 */
package info.beldaza.beastfactions.factions.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import gnu.trove.iterator.TLongObjectIterator;
import gnu.trove.map.TLongObjectMap;
import gnu.trove.map.hash.TLongObjectHashMap;
import gnu.trove.map.hash.TObjectLongHashMap;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.defaultFactions.IDefaultFactionsManager;
import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.relation.IRelationManager;
import info.beldaza.beastfactions.factions.repository.FactionsRepository;
import info.beldaza.beastfactions.factions.repository.IRepository;
import info.beldaza.beastfactions.factions.role.IRoleBuilder;
import info.beldaza.beastfactions.injection.annotations.Factions;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

@Singleton
public class FactionsService implements IFactionsService {
    private final IRepository<Long, IFaction> repo;
    private final IDefaultFactionsManager defaultFactionsManager;
    private final TLongObjectMap<IFaction> cache = new TLongObjectHashMap<>();
    /**
     * Names are stored lowercase, so name lookups ignore case.
     */
    private final TObjectLongHashMap<String> namesCache = new TObjectLongHashMap<>();
    private final IRoleBuilder roleBuilder;
    private final IRelationManager relationManager;
    private final IClaimsService claimsService;
    private final IConfig mainConfig;
    private final ITopService topService;

    @Inject
    public FactionsService(@Factions IRepository repo, IDefaultFactionsManager defaultFactionsManager, BeastFactions plugin, IRoleBuilder roleBuilder, IRelationManager relationManager, IClaimsService claimsService, @MainConfiguration IConfig mainConfig, ITopService topService) {
        this.repo = repo;
        this.defaultFactionsManager = defaultFactionsManager;
        this.roleBuilder = roleBuilder;
        this.relationManager = relationManager;
        this.claimsService = claimsService;
        this.mainConfig  = mainConfig;
        this.topService = topService;
        // The tasks are queued in this order, so default factions are indexed before stored ones,
        // and a stored faction whose lowercase name matches a default then takes that name entry
        // through put.
        Bukkit.getScheduler().runTask(plugin, this::createDefaultFactions);
        Bukkit.getScheduler().runTask(plugin, this::loadAll);
        Bukkit.getScheduler().runTask(plugin, claimsService::loadAll);
        Bukkit.getScheduler().runTask(plugin, topService::loadAll);
    }

    private void loadAll() {
        for (IFaction faction : repo.getAll()) {
            // Default factions are skipped so the objects from the defaults manager stay in the
            // map instead of their stored copies; null entries from the repository are skipped
            // too.
            if (faction == null || faction.isDefaultFaction()) {
                continue;
            }
            cache.put(faction.getId(), faction);
            namesCache.put(faction.getName().toLowerCase(), faction.getId());
        }
    }

    private void createDefaultFactions() {
        Bukkit.getLogger().info("BeastFactions > Initialized Factions data");
        List<IDefaultFaction> defaultFactions = defaultFactionsManager.getDefaultFactions();
        for (IDefaultFaction defaultFaction : defaultFactions) {
            cache.put(defaultFaction.getId(), defaultFaction);
            namesCache.putIfAbsent(defaultFaction.getName().toLowerCase(), defaultFaction.getId());
        }
    }

    @Override
    public IFaction getFaction(String name) {
        if (namesCache.containsKey(name.toLowerCase())) {
            return cache.get(namesCache.get(name.toLowerCase()));
        }
        // A name miss goes to the repository through the FactionsRepository cast, with the name as
        // given, and a found faction is added to both maps.
        return cacheAndReturnFaction(((FactionsRepository) repo).getByName(name));
    }

    @Override
    public IFaction getFaction(long id) {
        if (cache.containsKey(id)) {
            IFaction faction = cache.get(id);
            // A null value under a present key is treated as a miss and read again from the
            // repository.
            if (faction != null) {
                return faction;
            }
        }
        IFaction faction = repo.get(id);
        return cacheAndReturnFaction(faction);
    }

    private IFaction cacheAndReturnFaction(IFaction faction) {
        if (faction == null) {
            return null;
        }
        cache.put(faction.getId(), faction);
        namesCache.put(faction.getName().toLowerCase(), faction.getId());
        return faction;
    }

    @Override
    public List<IFaction> getFactions() {
        List<IFaction> list = new ArrayList<>();
        TLongObjectIterator<IFaction> factionIterator = cache.iterator();
        while (factionIterator.hasNext()) {
            factionIterator.advance();
            IFaction faction = factionIterator.value();
            // Only factions already in the map are listed, default ones excluded; a stored faction
            // that was never loaded is left out.
            if (faction.isDefaultFaction()) {
                continue;
            }
            list.add(faction);
        }
        return list;
    }

    @Override
    public void createFaction(IFaction faction) {
        // Every new faction gets the default roles, the relation manager's serialized relations
        // and the configured member limit before it is stored.
        List<IFactionRole> roles = roleBuilder.createDefaultRoles();
        faction.setRelations(relationManager.serializeRelations());
        faction.setCustomRoles(roles);
        int maxPlayers = mainConfig.getConfig().getInt("Configuration.Factions.max-players-per-faction");
        faction.setMaxPlayers(maxPlayers);
        repo.create(faction.getId(), faction);
        // putIfAbsent keeps any entry already indexed under the same id or lowercase name.
        cache.putIfAbsent(faction.getId(), faction);
        namesCache.putIfAbsent(faction.getName().toLowerCase(), faction.getId());
    }

    @Override
    public boolean exists(String name) {
        return getFaction(name) != null;
    }

    @Override
    public void saveFaction(IFaction faction) {
        repo.save(faction);
        // A renamed faction's old name is dropped from the index.
        namesCache.retainEntries((name, id) -> id != faction.getId());
        // For example, after faction 7 is renamed from Wolves to Pack, the entry wolves to 7 is
        // dropped above and pack to 7 is added here.
        namesCache.put(faction.getName().toLowerCase(), faction.getId());
    }

    @Override
    public void removeFaction(IFaction faction) {
        repo.remove(faction);
        cache.remove(faction.getId());
        namesCache.remove(faction.getName().toLowerCase());
    }

    @Override
    public long getNextId() {
        long id = ((FactionsRepository) repo).getLastId() + 1;
        // For example, a last id of 41 gives 42; a negative last id, or Long.MAX_VALUE which
        // overflows to a negative, gives 1.
        if (id <= 0) {
            id = 1;
        }
        return id;
    }

    @Override
    public IFaction getFactionlessFaction() {
        List<IDefaultFaction> factions = defaultFactionsManager.getDefaultFactions();
        // Scans the defaults manager's list rather than the map and returns the first faction
        // flagged factionless, or null when none is.
        for (IFaction faction : factions) {
            if (faction.isFactionless()) {
                return faction;
            }
        }
        return null;
    }

}
