/*
 * Stores factions by numeric id, through the factions DAO in SQL mode or as one YAML file per id
 * named like "12.yml" otherwise. save writes a whole faction through FactionSerializer, and get
 * reads one back, returning null when its file is absent. getByName and getLastId scan the files
 * on disk, not only the configs already loaded, so every file name there has to parse as a long.
 */
package info.beldaza.beastfactions.factions.repository;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.dao.IGenericDAO;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Faction;
import info.beldaza.beastfactions.injection.annotations.Factions;
import info.beldaza.beastfactions.serialization.FactionSerializer;
import info.beldaza.beastfactions.struct.DataConfigType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.bukkit.configuration.file.YamlConfiguration;

@Singleton
public class FactionsRepository extends AbstractRepository<Long, IFaction> {

    @Inject
    public FactionsRepository(@Factions IGenericDAO dao, IDataConfigManager dataConfigManager, BeastFactions plugin) {
        super(dao, dataConfigManager.getDataConfig(DataConfigType.FACTION_DATA), plugin);
    }

    @Override
    public void create(Long key, IFaction value) {
        save(value);
    }

    @Override
    public void removeByKey(Long key) {
        if(plugin.isOnSqlMode()) dao.removeById(key);
        else this.dataConfig.remove(key.toString());
    }

    @Override
    public void remove(IFaction value) {
        this.removeByKey(value.getId());
    }

    @Override
    public void save(IFaction value) {
        if(plugin.isOnSqlMode()) {
            if(dao.exists(value)){
                this.dao.update(value);
            } else this.dao.save(value);
        } else {
            // The config is loaded before every write, so the serializer always writes into a
            // config under this id.
            this.dataConfig.loadConfig(value.getId() + "");
            YamlConfiguration config = this.dataConfig.getConfigByName(value.getId() + "");
            // File mode requires the concrete Faction type; any other IFaction implementation
            // throws ClassCastException here.
            FactionSerializer.serializeFaction(config, (Faction) value);
            this.dataConfig.save(value.getId() + "");
        }
    }

    @Override
    public IFaction get(Long id) {
        if(plugin.isOnSqlMode()) {
            return this.dao.findById(id);
        } else {
            // A missing file yields null before any load is tried.
            if(!this.dataConfig.isConfigInFolder(id+"")) return null;

            this.dataConfig.loadConfig(id+"");
            YamlConfiguration config = this.dataConfig.getConfigByName(id+"");
            return FactionSerializer.deserializeFaction(config);
        }
    }

    @Override
    public List<IFaction> getAll() {
        if(plugin.isOnSqlMode()) {
            return this.dao.getAll();
        } else {
            // Only configs already loaded are read, unlike getByName, which scans the folder.
            return this.dataConfig.getConfigs().keySet().parallelStream().map(s -> FactionSerializer.deserializeFaction(this.dataConfig.getConfigByName(s))).collect(Collectors.toList());
        }
    }

    @Override
    public Map<Long, IFaction> getAllMap() {
        if(plugin.isOnSqlMode()){
            return dao.getAll().parallelStream().collect(Collectors.toMap(IFaction::getId, Function.identity()));
        } else {
            // Duplicate faction ids make toConcurrentMap throw IllegalStateException.
            return this.dataConfig.getConfigs().keySet().parallelStream().map(s -> FactionSerializer.deserializeFaction(this.dataConfig.getConfigByName(s))).collect(Collectors.toConcurrentMap(IFaction::getId, Function.identity()));
        }
    }

    public IFaction getByName(String name){
        if(plugin.isOnSqlMode()){
            return dao.findByName(name);
        } else {
            // Scans every file in the folder rather than only loaded configs, loading and
            // deserializing each through get until a name matches exactly.
            List<File> files = this.dataConfig.getAllFilesInFolder();
            // Removing ".yml" leaves the id, so "12.yml" is loaded through get(12).
            return files.parallelStream().map(f -> get(Long.parseLong(f.getName().replace(".yml", "")))).filter(faction -> faction.getName().equals(name)).findFirst().orElse(null);
        }
    }

    /**
     * Returns the largest stored id: files 3.yml, 12.yml and 7.yml sort numerically to [12, 7, 3]
     * and give 12, and an empty or missing folder gives 1, the same as a single 1.yml.
     */
    public long getLastId(){
        if(plugin.isOnSqlMode()){
            return dao.getLastId();
        } else {
            List<File> files = this.dataConfig.getAllFilesInFolder();
            if(files == null || files.size() == 0) return 1;
            List<Long> ids = new ArrayList<>();
            for(File file : files){
                long id = Long.parseLong(file.getName().replace(".yml", ""));
                ids.add(id);
            }

            ids.sort(Collections.reverseOrder());
            return ids.get(0);
        }
    }

}
