/*
 * Builds one FactionsDataConfiguration per DataConfigType at construction, each rooted at its own
 * subfolder of the plugin data folder, and keeps them in a map keyed by type. Callers fetch a
 * single config through getDataConfig, and reload forwards to every stored config so all of them
 * are refreshed in one call.
 */
package info.beldaza.beastfactions.config.manager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IDataConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.dataconfig.FactionsDataConfiguration;
import info.beldaza.beastfactions.struct.DataConfigType;

import java.io.File;
import java.util.HashMap;

@Singleton
public class DataConfigManager implements IDataConfigManager
{

    private HashMap<DataConfigType, IDataConfig> dataConfigs;
    private BeastFactions plugin;

    @Inject
    public DataConfigManager(BeastFactions plugin)
    {
        this.plugin = plugin;
        this.dataConfigs = new HashMap<>();

        //Initialize the data configurations
        String factionsFolder = plugin.getDataFolder() + File.separator + "DataFiles" + File.separator + "FactionData";
        // Each path is the data folder, then DataFiles, then a subfolder name, joined with
        // File.separator so it follows the host system; FACTION_DATA gets DataFiles/FactionData
        // under the data folder.
        this.dataConfigs.put(DataConfigType.FACTION_DATA, new FactionsDataConfiguration(factionsFolder));

        String fPlayersFolder = plugin.getDataFolder() + File.separator + "DataFiles" + File.separator + "FactionPlayers";
        this.dataConfigs.put(DataConfigType.FPLAYER_DATA, new FactionsDataConfiguration(fPlayersFolder));

        String claimsFolder = plugin.getDataFolder() + File.separator + "DataFiles" + File.separator + "ClaimsData";
        this.dataConfigs.put(DataConfigType.CLAIMS_DATA, new FactionsDataConfiguration(claimsFolder));

        String topFolder = plugin.getDataFolder() + File.separator + "DataFiles" + File.separator + "TopData";
        this.dataConfigs.put(DataConfigType.TOP_DATA, new FactionsDataConfiguration(topFolder));

        String topProgressFolder = plugin.getDataFolder() + File.separator + "DataFiles" + File.separator + "TopProgress";
        this.dataConfigs.put(DataConfigType.TOP_PROGRESS, new FactionsDataConfiguration(topProgressFolder));

    }

    @Override
    public IDataConfig getDataConfig(DataConfigType dataConfigType)
    {
        // Returns null for a type that was never put in the map, since HashMap.get yields null for
        // a missing key.
        return this.dataConfigs.get(dataConfigType);
    }

    @Override
    public void reload()
    {
        // HashMap iteration order is unspecified, so the configs reload in no fixed order.
        for (IDataConfig dataConfig : this.dataConfigs.values())
        {
            dataConfig.reload();
        }
    }

}
