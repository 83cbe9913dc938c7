// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * What a plugin.yml says: name, version, main class and commands.
 */
public final class PluginDescriptionFile {

    private final String name;
    private final String version;
    private final String main;
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<?, ?> map;
        try {
            Object loaded = new Yaml(new SafeConstructor(new LoaderOptions())).load(stream);
            if (!(loaded instanceof Map)) {
                throw new InvalidDescriptionException("plugin.yml is not a map");
            }
            map = (Map<?, ?>) loaded;
        } catch (YAMLException e) {
            throw new InvalidDescriptionException("Invalid plugin.yml", e);
        }
        if (map.get("name") == null || map.get("version") == null || map.get("main") == null) {
            throw new InvalidDescriptionException("plugin.yml needs name, version and main");
        }
        // Unlike Bukkit, this stub does not check the name's characters and does not turn spaces
        // into underscores; it reads no keys other than name, version, main and commands, so keys
        // such as depend are ignored.
        name = map.get("name").toString();
        version = map.get("version").toString();
        main = map.get("main").toString();
        if (map.get("commands") instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) map.get("commands")).entrySet()) {
                Map<String, Object> details = new LinkedHashMap<>();
                if (entry.getValue() instanceof Map) {
                    ((Map<?, ?>) entry.getValue()).forEach((k, v) -> details.put(k.toString(), v));
                }
                commands.put(entry.getKey().toString(), details);
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getMain() {
        return main;
    }

    public String getFullName() {
        return name + " v" + version;
    }

    public Map<String, Map<String, Object>> getCommands() {
        return commands;
    }
}
