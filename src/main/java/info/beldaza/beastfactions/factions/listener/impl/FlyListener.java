/*
 * Keeps a player's faction flight in step with flight toggles, land changes, nearby players and
 * new claims. Toggling a flying player takes him out of the fly manager and may give him a timed
 * spell without fall damage; toggling a grounded player adds him. Entering land of his own faction
 * can switch flight on once the config, permission and nearby-player checks pass, and leaving it
 * switches flight off. A claim is replayed one tick later as a land change for every player in the
 * claimer's chunk.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.event.ClaimEvent;
import info.beldaza.beastfactions.factions.event.FPlayerChangedLandEvent;
import info.beldaza.beastfactions.factions.event.NearbyPlayerEvent;
import info.beldaza.beastfactions.factions.event.ToggleFlightEvent;
import info.beldaza.beastfactions.factions.util.ChunkUtil;
import info.beldaza.beastfactions.injection.annotations.Fly;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;
import info.beldaza.beastfactions.manager.IManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

import utils.StrUtils;

@Singleton
public class FlyListener implements Listener {
    /**
     * Injected under the Fly qualifier; onFlyToggle adds and removes players here to match their
     * flight state.
     */
    private final IManager flyManager;
    private final BeastFactions plugin;
    private final IConfig mainConfig;

    @Inject
    public FlyListener(@Fly IManager flyManager, BeastFactions plugin, @MainConfiguration IConfig mainConfig) {
        this.flyManager = flyManager;
        this.mainConfig = mainConfig;
        this.plugin = plugin;
        // Because the constructor registers the listener, the handlers go live as soon as the
        // injector builds this singleton.
        Bukkit.getPluginManager().registerEvents(this,this.plugin);
    }

    @EventHandler
    public void onFlyToggle(ToggleFlightEvent event) {
        if (event.isCancelled())
            return;

        IFPlayer fPlayer = event.getfPlayer();

        // A player who is already flying when the event arrives is treated as switching flight off
        // and is removed; any other player is added.
        if (fPlayer.isFlying()) {
            flyManager.remove(fPlayer);

            YamlConfiguration configuration = mainConfig.getConfig();
            String path = "Configuration.Factions.Fly-Settings.";
            boolean disableFallDamage = configuration.getBoolean(path +"disable-fall-damage-on-fly-toggle");
            if (disableFallDamage) {
                fPlayer.disableFallDamage();
                boolean messagePlayer =configuration.getBoolean(path + "send-message");
                // The setting is in seconds and the scheduler counts ticks at 20 a second, so a
                // setting of 3 turns fall damage back on after 60 ticks.
                int time = configuration.getInt(path + "fall-damage-disabled-in-seconds");

                Bukkit.getScheduler().runTaskLater(plugin, () -> {
                    fPlayer.enableFallDamage();
                },20L * time);

                // The notice is sent only when fall damage was turned off, and {time} is filled
                // with the same number of seconds.
                if (messagePlayer) {
                    String message = configuration.getString(path + "fall-damage-disabled");
                    message = StrUtils.replacePlaceholder(message,"{time}",time +"");
                    fPlayer.sms(message);
                }
            }
        }
        else
            flyManager.add(fPlayer);

    }

    @EventHandler
    public void onLandChanged(FPlayerChangedLandEvent event) {
        if (event.isCancelled())
            return;

        IFaction to = event.getTo();
        IFPlayer player = event.getfPlayer();

        // Auto-enable needs all three conditions: the player is grounded, stands in his own
        // faction's land and belongs to a faction at all.
        if (!player.isFlying() && player.isInFaction(to) && !player.isFactionLess()) {
            if (!mainConfig.getConfig().getBoolean("Configuration.Factions.auto-enable-flight-in-own-land"))
                return;

            if (!player.hasPermissionToFly())
                return;

            // The nearby-player check with the configured radius runs only after the setting and
            // the fly permission pass; if it fails, flight stays off and no message is sent.
            int radius = mainConfig.getConfig().getInt("Configuration.Factions.player-detection-radius");
            if (!player.canEnableFlightDueNearbyPlayers(radius))
                return;

            YamlConfiguration configuration = mainConfig.getConfig();
            String message = configuration.getString("Configuration.Messages.flight-autoenabled-while-entering-own-faction-land");
            player.sms(message);
            player.toggleFlight();

        } else {
            // Any other land change turns flight off for a player who is flying, unless the land is
            // his own faction's. This includes moving between two chunks that are not that land.
            if (!player.isFlying() || (player.isInFaction(to) && !player.isFactionLess()))
                return;

            YamlConfiguration configuration = mainConfig.getConfig();

            player.toggleFlight();
            String message = configuration.getString("Configuration.Messages.flight-disabled-due-leaving-faction-land");
            player.sms(message);
        }
    }

    @EventHandler
    public void onNearbyPlayers(NearbyPlayerEvent event) {
        IFPlayer target = event.getTarget();
        IFPlayer nearby = event.getNearbyPlayers();
        // Only relations whose cancelsFlight is true take effect; each player is checked on his
        // own, so whichever one is flying loses flight and gets the same message.
        if (target.getRelationWith(nearby).cancelsFlight()) {
            YamlConfiguration configuration = mainConfig.getConfig();
            String message = configuration.getString("Configuration.Messages.flight-disabled-due-nearby-player");

            if (target.isFlying()) {
                target.toggleFlight();
                StrUtils.sms(target.getPlayer(), message);
            }

            if (nearby.isFlying()) {
                nearby.toggleFlight();
                StrUtils.sms(nearby.getPlayer(), message);
            }
        }
    }

    /**
     * HIGHEST priority lets lower-priority handlers cancel the claim before this one checks for
     * it.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onClaimEvent(ClaimEvent event) {
        if (event.isCancelled())
            return;

        IFPlayer fPlayer = event.getfPlayer();
        IFaction faction = event.getFaction();

        // Captured when the event fires rather than in the deferred task, and used as the "from"
        // side for every player replayed below.
        IFaction fAt = fPlayer.getFactionWhereIAm();

        Bukkit.getScheduler().runTask(plugin, () -> {
            // The chunk is taken from where the claimer stands when the task runs, one tick after
            // the event.
            List<IFPlayer> players = ChunkUtil.getFPlayersInChunk(fPlayer.getPlayer().getLocation().getChunk());

            for (IFPlayer player : players) {
                player.changedLandEvent(fAt, faction);
            }
        });

    }

}
