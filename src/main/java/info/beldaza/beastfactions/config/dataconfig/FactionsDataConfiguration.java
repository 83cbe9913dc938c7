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
     * Read from parallel streams and async tasks, hence concurrent.
     */
    private final Map<String, YamlConfiguration> configs = new ConcurrentHashMap<>();

    public FactionsDataConfiguration(String folderPath) {
        this.folder = new File(folderPath);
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

    @Override
    public void loadConfig(String name) {
        File file = fileOf(name);
        try {
            if (!file.exists()) {
                folder.mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        configs.put(name, YamlConfiguration.loadConfiguration(file));
    }

    @Override
    public void save(String name) {
        YamlConfiguration config = configs.get(name);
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
        return configs;
    }

    @Override
    public boolean exists(String name) {
        return configs.containsKey(name);
    }

    @Override
    public void remove(String name) {
        configs.remove(name);
        fileOf(name).delete();
    }

    @Override
    public List<File> getAllFilesInFolder() {
        List<File> files = new ArrayList<>();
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
        configs.clear();
        for (File file : getAllFilesInFolder()) {
            String name = file.getName();
            configs.put(name.substring(0, name.length() - EXTENSION.length()), YamlConfiguration.loadConfiguration(file));
        }
    }
}
