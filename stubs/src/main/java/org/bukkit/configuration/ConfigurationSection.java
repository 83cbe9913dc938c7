// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.configuration;

import java.util.List;
import java.util.Set;

/**
 * A tree of values addressed by dotted paths ("a.b.c").
 */
public interface ConfigurationSection {

    Object get(String path);

    void set(String path, Object value);

    boolean contains(String path);

    String getString(String path);

    String getString(String path, String def);

    int getInt(String path);

    long getLong(String path);

    boolean getBoolean(String path);

    List<String> getStringList(String path);

    Set<String> getKeys(boolean deep);

    ConfigurationSection getConfigurationSection(String path);
}
