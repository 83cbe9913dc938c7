// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.Server;

/**
 * A plug-in loaded by the server.
 */
public interface Plugin {

    String getName();

    File getDataFolder();

    Server getServer();

    PluginDescriptionFile getDescription();

    boolean isEnabled();

    void onEnable();

    void onDisable();
}
