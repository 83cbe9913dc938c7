package config;

import org.bukkit.configuration.file.YamlConfiguration;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * A folder of YAML data files, one file per key, kept loaded in memory by key.
 */
public interface IDataConfig {

    /**
     * Only loaded keys are found here; call loadConfig first.
     */
    YamlConfiguration getConfigByName(String name);

    /**
     * Loads the file of this key into memory; a key with no file gets an empty configuration, whose file is written when saved.
     */
    void loadConfig(String name);

    /**
     * Writes this key's loaded configuration to its file; a key not loaded is not written.
     */
    void save(String name);

    /**
     * Every loaded configuration by key.
     */
    Map<String, YamlConfiguration> getConfigs();

    /**
     * Whether this key is loaded.
     */
    boolean exists(String name);

    /**
     * Forgets this key and deletes its file.
     */
    void remove(String name);

    List<File> getAllFilesInFolder();

    /**
     * Whether the file of this key is on disk, loaded or not.
     */
    boolean isConfigInFolder(String name);

    /**
     * Reads every file of the folder again.
     */
    void reload();

}
