/*
 * Follows players across chunks. A move that crosses a chunk border fires
 * FPlayerChangedOfChunkEvent, whose handler runs auto-claiming and, when the owning faction
 * differs, has the player raise a land change through changedLandEvent. The
 * FPlayerChangedLandEvent handler then shows entry or leave messages and titles from the main
 * config, with faction names coloured by messageWithColor.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.event.FPlayerChangedLandEvent;
import info.beldaza.beastfactions.factions.event.FPlayerChangedOfChunkEvent;
import info.beldaza.beastfactions.injection.annotations.LangConfig;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.StrUtils;

@Singleton
public class FactionLandListener implements Listener {
    private final IBeastFactionsInternalAPI internalAPI;
    private final BeastFactions plugin;
    private final IConfig langConfig;
    private final IConfig mainConfig;

    @Inject
    public FactionLandListener(IBeastFactionsInternalAPI internalAPI, BeastFactions plugin, @LangConfig IConfig langConfig, @MainConfiguration IConfig mainConfig) {
        this.internalAPI = internalAPI;
        this.plugin = plugin;
        this.langConfig = langConfig;
        this.mainConfig = mainConfig;
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    @EventHandler
    public void onPlayerChangedOfChunk(FPlayerChangedOfChunkEvent event) {
        IFPlayer fPlayer = event.getfPlayer();
        Chunk from = event.getFrom();
        Chunk to = event.getTo();
        // Block 0,0,0 of each chunk serves as a single sample point, so ownership is judged per
        // chunk.
        Location fromLoc = from.getBlock(0,0,0).getLocation();
        Location toLoc = to.getBlock(0,0,0).getLocation();

        IFaction factionFrom = internalAPI.getFactionAtLocation(fromLoc);
        IFaction factionTo = internalAPI.getFactionAtLocation(toLoc);

        // An auto-claiming player who may claim and steps into default land, or land that can be
        // overclaimed, runs "f claim" as a command on the next server tick, and the method returns
        // so no land change is reported for that move. A player who cannot claim has auto-claim
        // switched off with a message; that case and every other one fall through to the normal
        // land change check.
        if (fPlayer.isAutoClaiming()) {
            if (fPlayer.getFaction().canClaim(fPlayer)) {
                if (factionTo.isDefaultFaction() || factionTo.canBeOverClaimed()) {
                    Bukkit.getScheduler().runTask(plugin, () -> fPlayer.getPlayer().performCommand("f claim"));
                    return;
                }
            } else {
                fPlayer.stopAutoClaiming();
                String message = langConfig.getConfig().getString("Commands.Faction-autoclaim-Command.not-enough-power-to-autoclaim");
                StrUtils.sms(fPlayer.getPlayer(), message);
            }
        }

        // Faction ids are compared, so moving between two chunks of the same owner raises nothing.
        if (factionFrom.getId() == factionTo.getId()) return;

        Bukkit.getScheduler().runTask(plugin, () -> fPlayer.changedLandEvent(factionFrom, factionTo));
    }

    @EventHandler
    public void onPlayerMoveEvent(PlayerMoveEvent event) {
        Location from = event.getFrom();
        Location to = event.getTo();

        // Moves inside one chunk exit here before any faction lookup.
        if (from.getChunk().equals(to.getChunk())) return;

        IFPlayer fPlayer = internalAPI.getFPlayer(event.getPlayer());
        Bukkit.getPluginManager().callEvent(new FPlayerChangedOfChunkEvent(fPlayer, from.getChunk(), to.getChunk()));
    }

    @EventHandler
    public void onPlayerChangedOfFactionLand(FPlayerChangedLandEvent event) {
        if (event.isCancelled()) return;
        IFaction from = event.getFrom();
        IFaction to = event.getTo();
        IFPlayer player = event.getfPlayer();
        IFaction playersFaction = player.getFaction();
        YamlConfiguration configuration = mainConfig.getConfig();

        boolean entered = false;

        // Any land that is not factionless counts as entered, and the leave branch below then
        // returns early, so walking from one claim straight into another shows only the entry.
        if (!to.isFactionless()) {
            entered = true;
            if (configuration.getBoolean("Configuration.Messages.show-entered-faction-message")) {
                String message = configuration.getString("Configuration.Messages.entered-faction-message");

                // Entry message and title are sent 4 ticks later, while the leave messages below
                // go out at once; the title is built now, but the message is built inside the
                // task.
                Bukkit.getScheduler().runTaskLater(plugin, () -> player.sms(messageWithColor(to, player, playersFaction, message)), 4L);
            }
            if (configuration.getBoolean("Configuration.Messages.send-title-while-entering-claims")) {
                String title = messageWithColor(to, player, playersFaction, configuration.getString("Configuration.Messages.title-entering-claims"));

                Bukkit.getScheduler().runTaskLater(plugin, () -> player.sendTitle(title, 10, 25, 10), 4L);
            }
        }

        if (!from.isFactionless()) {
            if (entered) return;
            if (configuration.getBoolean("Configuration.Messages.show-left-faction-message")) {
                String message = mainConfig.getConfig().getString("Configuration.Messages.left-faction-message");
                StrUtils.sms(player.getPlayer(), messageWithColor(from, player, playersFaction, message));
            }
            if (configuration.getBoolean("Configuration.Messages.send-title-while-leaving-claims")) {
                String title = configuration.getString("Configuration.Messages.title-leaving-claims");
                title = messageWithColor(from, player, playersFaction, title);
                StrUtils.sendTitle(title, 10, 25, 10, player.getPlayer());
            }
        }
    }

    /**
     * Colours the faction name for {faction_name_color_formatted}. A claimed faction takes the
     * colour of the relation from the player's faction, or the default relation colour if the
     * player has none. A default faction uses its own colour. The colour code is simply prepended
     * to the name.
     */
    private String messageWithColor(IFaction faction, IFPlayer player, IFaction playersFaction, String message) {
        if (!faction.isDefaultFaction()) {
            if (player.hasFaction()) {
                message = StrUtils.replacePlaceholder(message, "{faction_name_color_formatted}", playersFaction.getRelationWith(faction).getColour() + faction.getName());
            } else {
                message = StrUtils.replacePlaceholder(message, "{faction_name_color_formatted}", BeastFactions.getInstance().getInternalApi().getDefaultRelation().getColour() + faction.getName());
            }
        } else {
            message = StrUtils.replacePlaceholder(message, "{faction_name_color_formatted}", faction.getColor() + faction.getName());
        }
        return message;
    }

}
