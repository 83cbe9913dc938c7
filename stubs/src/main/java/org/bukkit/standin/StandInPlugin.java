// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A plain named plug-in, for the stand-ins of other plug-ins (Vault, PlaceholderAPI...) that the server adds
 * with {@link StandInServer#addPlugin}. Its data folder is plugins/&lt;name&gt; in the server folder.
 */
public class StandInPlugin extends JavaPlugin {

    public StandInPlugin(String name) {
        // Every such plug-in reports version 1.0.
        super(new PluginDescriptionFile(name, "1.0", StandInPlugin.class.getName()));
    }
}
