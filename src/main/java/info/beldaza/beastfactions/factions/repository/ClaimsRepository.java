/*
 * Stores each faction's claim collection under the faction id, through the claims DAO in SQL mode
 * or as one YAML config per faction id otherwise. create simply delegates to save, which picks
 * update or insert in SQL mode. get calls loadCache on the value it loads in both modes, and the
 * file-mode bulk reads do the same; the SQL-mode bulk reads return the DAO's values without that
 * call.
 */
package info.beldaza.beastfactions.factions.repository;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.dao.IGenericDAO;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.injection.annotations.Claims;
import info.beldaza.beastfactions.serialization.ClaimSerializer;
import info.beldaza.beastfactions.struct.DataConfigType;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.bukkit.configuration.file.YamlConfiguration;

@Singleton
public class ClaimsRepository extends AbstractRepository<Long, IClaimColl> {

    @Inject
    public ClaimsRepository(@Claims IGenericDAO dao, IDataConfigManager dataConfigManager, BeastFactions plugin) {
        super(dao, dataConfigManager.getDataConfig(DataConfigType.CLAIMS_DATA), plugin);
    }

    @Override
    public void create(Long key, IClaimColl value) {
        save(value);
    }

    @Override
    public void removeByKey(Long key) {
        if(plugin.isOnSqlMode()) dao.removeById(key);
        else this.dataConfig.remove(key.toString());
    }

    @Override
    public void remove(IClaimColl value) {
        removeByKey(value.getFactionId());
    }

    @Override
    public void save(IClaimColl claimColl) {
        // save names the entry by the owning faction's id, while remove uses getFactionId, so the
        // two reach the same entry only when those ids match.
        long id = claimColl.getFaction().getId();
        String idStr = id+"";

        if(plugin.isOnSqlMode()) {
            if (dao.exists(claimColl)) {
                dao.update(claimColl);
            } else {
                dao.save(claimColl);
            }
        } else {
            // The config is loaded only when exists reports none for this id; the serializer then
            // writes into it, and save persists it under the same name.
            if(!dataConfig.exists(idStr)) this.dataConfig.loadConfig(idStr);

            YamlConfiguration config = this.dataConfig.getConfigByName(idStr);
            ClaimSerializer.serialize(claimColl, config);

            this.dataConfig.save(idStr);
        }
    }

    @Override
    public IClaimColl get(Long key) {
        if(plugin.isOnSqlMode()) {
            IClaimColl claimColl =  dao.findById(key);
            // A null result from the DAO is returned without loading a cache.
            if(claimColl != null) claimColl.loadCache();
            return claimColl;
        } else {
           // A stored file is loaded first, in case its config was not loaded yet.
           if(this.dataConfig.isConfigInFolder(key.toString())) this.dataConfig.loadConfig(key.toString());
           IClaimColl claimColl = ClaimSerializer.deserialize(this.dataConfig.getConfigByName(key.toString()));
           if(claimColl != null) claimColl.loadCache();
           return claimColl;
        }
    }

    @Override
    public List<IClaimColl> getAll() {
        if(plugin.isOnSqlMode()) {
           return dao.getAll();
        } else
           return this.dataConfig.getConfigs().keySet().parallelStream().map(s -> ClaimSerializer.deserialize(this.dataConfig.getConfigByName(s))).peek(IClaimColl::loadCache).collect(Collectors.toList());
    }

    @Override
    public Map<Long, IClaimColl> getAllMap() {
        if(plugin.isOnSqlMode()) {
            return dao.getAll().parallelStream().collect(Collectors.toMap(IClaimColl::getFactionId, Function.identity()));
        } else {
            // Two collections with the same faction id make the collector throw
            // IllegalStateException.
            return this.dataConfig.getConfigs().keySet().parallelStream()
                    .map(s -> ClaimSerializer.deserialize(this.dataConfig.getConfigByName(s))).peek(IClaimColl::loadCache).collect(Collectors.toConcurrentMap(IClaimColl::getFactionId, Function.identity()));
        }
    }
}
