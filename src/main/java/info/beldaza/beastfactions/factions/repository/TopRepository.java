/*
 * Stores each faction's top entity collection keyed by faction id, through the FTop DAO in SQL
 * mode or one YAML config per faction otherwise, using the dao, dataConfig and plugin fields from
 * AbstractRepository. In SQL mode save always calls dao.save; in YAML mode it loads the config
 * only when absent, then serializes into it. get returns null for an id with no config; getAll
 * keeps such nulls, while getAllMap drops them.
 */
package info.beldaza.beastfactions.factions.repository;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.dao.IGenericDAO;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.injection.annotations.FTop;
import info.beldaza.beastfactions.serialization.TopSerializer;
import info.beldaza.beastfactions.struct.DataConfigType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

@Singleton
public class TopRepository extends AbstractRepository<Long, ITopEntityColl> {

  @Inject
  public TopRepository(@FTop IGenericDAO dao,
                       IDataConfigManager manager,
                       BeastFactions plugin) {
    super(dao, manager.getDataConfig(DataConfigType.TOP_DATA), plugin);
  }

  @Override
  public void create(Long key, ITopEntityColl value) {
    // key is not used; save derives the id from the collection's faction.
    this.save(value);
  }

  @Override
  public void removeByKey(Long key) {
    if (this.plugin.isOnSqlMode()) {
      this.dao.removeById(key);
    } else {
      this.dataConfig.remove(key.toString());
    }
  }

  @Override
  public void remove(ITopEntityColl value) {
    // Removal goes by the owning faction's id, so value.getFaction() must not be null.
    this.removeByKey(value.getFaction().getId());
  }

  @Override
  public void save(ITopEntityColl value) {
    // The key comes from the collection's faction, so a faction with id 15 is stored as config
    // "15".
    long id = value.getFaction().getId();
    if (this.plugin.isOnSqlMode()) {
      this.dao.save(value);
    } else {
      if (!this.dataConfig.exists(Long.toString(id))) {
        this.dataConfig.loadConfig(Long.toString(id));
      }
      YamlConfiguration configuration = this.dataConfig.getConfigByName(Long.toString(id));
      TopSerializer.serialize(value, configuration);
      this.dataConfig.save(Long.toString(id));
    }
  }

  @Override
  public ITopEntityColl get(Long key) {
    if (this.plugin.isOnSqlMode()) {
      return this.dao.findById(key);
    } else {
      // A missing config yields null instead of an empty collection.
      if (!this.dataConfig.exists(key.toString())) return null;
      YamlConfiguration configuration = this.dataConfig.getConfigByName(key.toString());
      return TopSerializer.deserialize(configuration);
    }
  }

  @Override
  public List<ITopEntityColl> getAll() {
    if (this.plugin.isOnSqlMode()) return this.dao.getAll();
    List<ITopEntityColl> colls = new ArrayList<>();
    // Every config name must parse as a long, or parseLong throws NumberFormatException.
    for (String name : this.dataConfig.getConfigs().keySet()) {
      colls.add(this.get(Long.parseLong(name)));
    }
    return colls;
  }

  /**
   * Builds the map from the data config's names, parsing each name to a long for both the lookup
   * and the map key. Entries whose get returns null are left out.
   */
  @Override
  public Map<Long, ITopEntityColl> getAllMap() {
    HashMap<Long, ITopEntityColl> colls = new HashMap<>();
    for (String name : this.dataConfig.getConfigs().keySet()) {
      ITopEntityColl coll = this.get(Long.parseLong(name));
      if (coll == null) continue;
      colls.put(Long.parseLong(name), coll);
    }
    return colls;
  }
}
