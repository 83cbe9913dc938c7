// Stand-in for the Vault, PlaceholderAPI, WorldEdit, EpicSpawners and WildStacker plug-ins, written from what
// BeastFactions calls.
package org.bukkit.standin;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.StandInEconomy;

import org.bukkit.Location;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Adds the stand-ins of the plug-ins BeastFactions hooks into, under the names it looks for, and keeps the
 * spawner stack sizes that the EpicSpawners and WildStacker stand-ins report (1 where none was set).
 */
public final class StandInPlugins {

    private static final Map<String, Integer> STACKS = new ConcurrentHashMap<>();

    private StandInPlugins() {
    }

    /**
     * Adds Vault (its Economy, balances in memory, registered with the ServicesManager on enable),
     * PlaceholderAPI, WorldEdit, EpicSpawners and WildStacker to the server, but those named in leftOut, and
     * forgets the stack sizes. Call it before loading BeastFactions.
     */
    public static void registerAll(StandInServer server, String... leftOut) {
        STACKS.clear();
        StandInEconomy economy = new StandInEconomy();
        JavaPlugin vault = new StandInPlugin("Vault") {
            @Override
            public void onEnable() {
                // This Vault registers its own in-memory Economy; the real Vault registers an
                // Economy only when it finds a supported economy plug-in.
                getServer().getServicesManager().register(Economy.class, economy, this, ServicePriority.Normal);
            }
        };
        for (JavaPlugin plugin : new JavaPlugin[]{vault, new StandInPlugin("PlaceholderAPI"), new WorldEditPlugin(),
                new StandInPlugin("EpicSpawners"), new StandInPlugin("WildStacker")}) {
            if (!Arrays.asList(leftOut).contains(plugin.getName())) {
                server.addPlugin(plugin);
            }
        }
    }

    /**
     * Sets how many spawners are stacked in the block at that location (console: stack world x y z n).
     */
    public static void setStackAmount(Location location, int amount) {
        STACKS.put(key(location), amount);
    }

    public static int getStackAmount(Location location) {
        return STACKS.getOrDefault(key(location), 1);
    }

    private static String key(Location location) {
        return location.getWorld().getName() + ":" + location.getBlockX() + ":" + location.getBlockY() + ":"
                + location.getBlockZ();
    }
}
