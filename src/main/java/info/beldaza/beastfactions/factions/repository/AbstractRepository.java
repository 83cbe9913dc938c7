/*
 * Shared base for repositories that keep values either in a DAO or in per-key YAML configs. The
 * backend is chosen on every call by whether the plugin runs in SQL mode.
 */
package info.beldaza.beastfactions.factions.repository;

import config.IDataConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.dao.IGenericDAO;

import java.util.Set;

public abstract class AbstractRepository<S,T> implements IRepository<S,T> {

    /**
     * The DAO's type parameters are in value, key order, the reverse of this class's own.
     */
    protected final IGenericDAO<T,S> dao;
    protected final IDataConfig dataConfig;
    protected final BeastFactions plugin;

    AbstractRepository(IGenericDAO<T,S> dao, IDataConfig dataConfig, BeastFactions plugin){
        this.dao = dao;
        this.dataConfig = dataConfig;
        this.plugin = plugin;
    }

    /**
     * Retrieves the set of data structure keys that implements this Repository
     * @return Set, current data structure keys
     */
    public Set<String> getAllExistingKeys(){
        return dataConfig.getConfigs().keySet();
    }

    @Override
    public boolean exists(S key) {
        if(plugin.isOnSqlMode()){
            return dao.existsById(key);
        } else {
            // File mode checks the key's string form, the same form the subclasses use as config
            // names.
            return dataConfig.exists(key.toString());
        }
    }
}
