package config;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML configuration file of the plugin, filled with the defaults of its path collection.
 */
public interface IConfig {

    /**
     * The live configuration; reload() refreshes this same object, so holders of it see the new values.
     */
    YamlConfiguration getConfig();

    /**
     * Writes the live configuration to its file.
     */
    void save();

    /**
     * Rereads the file and sets defaults where keys are missing.
     */
    void reload();

}
