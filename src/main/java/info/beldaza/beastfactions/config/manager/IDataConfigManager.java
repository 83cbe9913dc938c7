/*
 * Contract for fetching a data configuration by DataConfigType and for reloading them.
 */
package info.beldaza.beastfactions.config.manager;

import config.IDataConfig;

import info.beldaza.beastfactions.struct.DataConfigType;

public interface IDataConfigManager
{


    public IDataConfig getDataConfig(DataConfigType dataConfigType);

    public void reload();

}
