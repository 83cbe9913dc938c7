/*
 * Stores each faction's top progress under its faction id, in SQL through TopProgressDAO or in
 * YAML as one config per faction named by the id string. Each method checks isOnSqlMode on its
 * own, so the mode is read afresh on every call. create and remove reduce to save and removeByKey,
 * and in SQL mode save chooses update or save from exists.
 */
package info.beldaza.beastfactions.factions.repository;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IDataConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.dao.TopProgressDAO;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.serialization.TopProgressSerializer;
import info.beldaza.beastfactions.struct.DataConfigType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

@Singleton
public class TopProgressRepository implements IRepository<Long, IFactionTopProgress> {

  /**
   * Injected by concrete type rather than through an annotated IGenericDAO.
   */
  private final TopProgressDAO dao;
  private final IDataConfig dataConfig;
  private final BeastFactions plugin;

  @Inject
  public TopProgressRepository(
      TopProgressDAO dao,
      IDataConfigManager dataConfigManager,
      BeastFactions plugin) {
    this.dao = dao;
    // The TOP_PROGRESS data config is fetched once at construction and used for every YAML
    // operation.
    this.dataConfig = dataConfigManager.getDataConfig(DataConfigType.TOP_PROGRESS);
    this.plugin = plugin;
  }

  @Override
  public void create(Long key, IFactionTopProgress value) {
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
  public void remove(IFactionTopProgress value) {
    // Removal goes by faction id, the same key save writes under.
    this.removeByKey(value.getFactionId());
  }

  @Override
  public void save(IFactionTopProgress value) {
    if (this.plugin.isOnSqlMode()) {
      // Calls exists, which goes to existsById on the DAO, to choose between update and insert.
      if (this.exists(value.getFactionId())) {
        this.dao.update(value);
      } else {
        this.dao.save(value);
      }
    } else {
      // loadConfig runs only when no config by that name exists yet. An existing config is reused,
      // and serialize writes its fields over the old values.
      if (!this.dataConfig.exists(value.getFactionId() + "")) {
        this.dataConfig.loadConfig(value.getFactionId() + "");
      }
      YamlConfiguration configuration = this.dataConfig.getConfigByName(value.getFactionId() + "");
      TopProgressSerializer.serialize(configuration, value);
      this.dataConfig.save(value.getFactionId() + "");
    }
  }

  /**
   * In YAML mode, deserializes the config named by the key's string form; key 7 reads config "7".
   */
  @Override
  public IFactionTopProgress get(Long key) {
    if (this.plugin.isOnSqlMode()) {
      return this.dao.findById(key);
    } else {
      YamlConfiguration configuration = this.dataConfig.getConfigByName(key.toString());
      return TopProgressSerializer.deserialize(configuration);
    }
  }

  @Override
  public boolean exists(Long key) {
    if (this.plugin.isOnSqlMode()) {
      return this.dao.existsById(key);
    } else {
      return this.dataConfig.exists(key.toString());
    }
  }

  /**
   * YAML mode parses every config name with Long.parseLong, so a name that is not a number throws
   * NumberFormatException.
   */
  @Override
  public List<IFactionTopProgress> getAll() {
    if (this.plugin.isOnSqlMode()) {
      return this.dao.getAll();
    }
    List<IFactionTopProgress> list = new ArrayList<>();
    for (String name : this.dataConfig.getConfigs().keySet()) {
      list.add(this.get(Long.parseLong(name)));
    }
    return list;
  }

  @Override
  public Map<Long, IFactionTopProgress> getAllMap() {
    return null;
  }
}
