/*
 * Answers map requests, switches map watching on or off and redraws the map for watching players
 * when they change chunk. A requested size is clamped to the configured maximum, while a chunk
 * change always redraws at the default size.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IMap;
import info.beldaza.beastfactions.factions.event.FPlayerChangedOfChunkEvent;
import info.beldaza.beastfactions.factions.event.MapToggleEvent;
import info.beldaza.beastfactions.factions.event.SendMapEvent;
import info.beldaza.beastfactions.factions.map.IMapHandler;
import info.beldaza.beastfactions.factions.util.JSONMessage;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@Singleton
public class MapListener implements Listener {
    /**
     * Prefix shared by the map-setting keys read below.
     */
    private final String PATH = "Configuration.Factions.Map-Settings.";
    private final YamlConfiguration configuration;
    private IMapHandler mapHandler;
    private final IConfig mainConfig;

    @Inject
    public MapListener(IMapHandler mapHandler, BeastFactions plugin, @MainConfiguration IConfig mainConfig) {
        this.mapHandler = mapHandler;
        // The YAML config object is kept from construction; reloads refresh it in place, so new values
        // are seen here.
        this.configuration = mainConfig.getConfig();
        this.mainConfig = mainConfig;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onSendMap(SendMapEvent event) {
        IFPlayer player = event.getfPlayer();

        int maxMapSize = configuration.getInt(PATH + "max-map-size");

        int mapSize = event.getSize();
        // Only the upper bound is enforced: a request of 30 with max-map-size 20 becomes 20, and a
        // request of 10 stays 10.
        if (mapSize > maxMapSize)
            mapSize = maxMapSize;

        IMap map = player.getMapAround(mapSize);
        // The clamped size goes to both the map lookup and the JSON builder, so the grid and its
        // rendering use the same size.
        JSONMessage jsonMessage = mapHandler.craftMapJSONMessage(map, player, mapSize);
        jsonMessage.send(player.getPlayer());
    }

    @EventHandler
    public void onMapToggle(MapToggleEvent event) {
        IFPlayer player = event.getfPlayer();

        // Flips the watching state: a player who is watching is stopped, and any other player is
        // started.
        if (player.isWatchingMap())
            BeastFactions.getInstance().getInternalApi().stopWatchingMap(player);
        else
            BeastFactions.getInstance().getInternalApi().startWatchingMap(player);
    }

    @EventHandler
    public void onLandChange(FPlayerChangedOfChunkEvent event) {
        IFPlayer player = event.getfPlayer();

        if (player.isWatchingMap()) {
            // Redraws always use default-map-size, whatever size the player last asked for.
            int mapSize = configuration.getInt(PATH + "default-map-size");

            // Sent on the next tick, once the player stands in the new chunk the map is centred on.
            Bukkit.getScheduler().runTask(BeastFactions.getInstance(), () -> player.sendMap(mapSize));
        }
    }
}
