/*
 * When PlaceholderAPI is loaded, creates a PAPI expansion, registers it, and logs that
 * registration was requested; when it is not loaded, returns without doing anything.
 */
package info.beldaza.beastfactions.hook;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class PAPIHook implements IPAPIHook{

    @Override
    public void hook() {
        Plugin placeHolderApi = Bukkit.getServer().getPluginManager().getPlugin("PlaceholderAPI");
        if (placeHolderApi == null) {
            return;
        }

        PAPI papi = new PAPI();
        papi.register();

        Bukkit.getServer().getLogger().info("BeastFactions > PlaceHolders registered!");
    }

}
