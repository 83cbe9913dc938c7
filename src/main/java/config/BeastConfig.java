package config;

import config.path.IPath;
import config.path.IPathColl;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import java.io.File;
import java.io.IOException;

/**
 * A configuration file in the plugin's data folder. Each default of its path collection is
 * written only where the key is not set yet, so values already in the file are kept.
 */
public class BeastConfig implements IConfig {

    private final File file;
    private final IPathColl paths;
    private final YamlConfiguration config;

    public BeastConfig(String fileName, IPathColl paths, Plugin plugin) {
        this.file = new File(plugin.getDataFolder(), fileName);
        this.paths = paths;
        this.config = new YamlConfiguration();
        // init fills the path collection before reload reads it, so the very first load already
        // writes every default.
        paths.init();
        reload();
    }

    @Override
    public YamlConfiguration getConfig() {
        return config;
    }

    @Override
    public void save() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void reload() {
        try {
            // A missing file is no error: the config stays empty, every default is set, and the
            // save below creates the file.
            if (file.exists()) {
                config.load(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (IPath path : paths.getPaths()) {
            // Only keys absent from the file get their default, so a value already there is kept,
            // even false or 0.
            if (!config.contains(path.getPath())) {
                config.set(path.getPath(), path.getDefaultValue());
            }
        }
        // Saved on every reload, so defaults added since the last run reach the file.
        save();
    }

}
