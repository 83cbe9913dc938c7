// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A tree of values addressed by dotted paths ("a.b.c").
 */
public interface ConfigurationSection {

    Object get(String path);

    Object get(String path, Object def);

    void set(String path, Object value);

    boolean contains(String path);

    String getString(String path);

    String getString(String path, String def);

    int getInt(String path);

    int getInt(String path, int def);

    long getLong(String path);

    long getLong(String path, long def);

    boolean getBoolean(String path);

    boolean getBoolean(String path, boolean def);

    List<String> getStringList(String path);

    List<?> getList(String path);

    List<?> getList(String path, List<?> def);

    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    ConfigurationSection getConfigurationSection(String path);
}
