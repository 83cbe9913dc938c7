package info.beldaza.beastfactions.config.dataconfig;

import config.IDataConfig;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One folder of data files, one {@code <key>.yml} per key. Every file already in the folder is
 * loaded when this is created and on reload, so getConfigs() lists all stored keys.
 */
public class FactionsDataConfiguration implements IDataConfig {

    private static final String EXTENSION = ".yml";

    private final File folder;
    /**
     * Read from parallel streams and async tasks, hence concurrent; reload swaps in a new map.
     */
    private volatile Map<String, YamlConfiguration> configs = new ConcurrentHashMap<>();

    public FactionsDataConfiguration(String folderPath) {
        this.folder = new File(folderPath);
        // mkdirs leaves an existing folder alone. If the folder cannot be made, listFiles returns
        // null, and reload finds no keys.
        this.folder.mkdirs();
        reload();
    }

    private File fileOf(String name) {
        return new File(folder, name + EXTENSION);
    }

    @Override
    public YamlConfiguration getConfigByName(String name) {
        return configs.get(name);
    }

    /**
     * Reads the file only for a key not loaded yet; a loaded key keeps its config. A new key gets an
     * empty config, and its file appears when it is saved with its content.
     */
    @Override
    public void loadConfig(String name) {
        // A loaded key is never read from disk again, which would drop its changes not yet saved.
        if (configs.containsKey(name)) {
            return;
        }
        File file = fileOf(name);
        // putIfAbsent keeps whichever config another thread put first; the other read is dropped.
        configs.putIfAbsent(name, file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration());
    }

    @Override
    public void save(String name) {
        YamlConfiguration config = configs.get(name);
        // A key that is not loaded is not saved, so no empty file is written for it.
        if (config == null)
            return;
        try {
            config.save(fileOf(name));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Map<String, YamlConfiguration> getConfigs() {
        // The live map, not a copy; reload replaces it, so a kept reference goes stale.
        return configs;
    }

    @Override
    public boolean exists(String name) {
        return configs.containsKey(name);
    }

    @Override
    public void remove(String name) {
        configs.remove(name);
        // The file is deleted even when the key was never loaded.
        fileOf(name).delete();
    }

    @Override
    public List<File> getAllFilesInFolder() {
        List<File> files = new ArrayList<>();
        // Only names ending in .yml count; a null listing gives an empty list.
        File[] listed = folder.listFiles((dir, fileName) -> fileName.endsWith(EXTENSION));
        if (listed != null) {
            for (File file : listed) {
                files.add(file);
            }
        }
        return files;
    }

    @Override
    public boolean isConfigInFolder(String name) {
        return fileOf(name).exists();
    }

    @Override
    public void reload() {
        // Built aside and swapped in, so a key never looks missing while the files are read.
        Map<String, YamlConfiguration> loaded = new ConcurrentHashMap<>();
        for (File file : getAllFilesInFolder()) {
            String name = file.getName();
            // The extension is cut off: "abc.yml" becomes key "abc".
            loaded.put(name.substring(0, name.length() - EXTENSION.length()), YamlConfiguration.loadConfiguration(file));
        }
        // Keys loaded but never saved have no file, so they are gone after this, and so are
        // changes not yet saved.
        configs = loaded;
    }
}
