/*
 * Blocks commands by the land a player stands in. In default-faction land, the land decides
 * whether a command is allowed. Elsewhere, the relation between the land's faction and the
 * player's faction supplies a blacklist and a whitelist. A refused command is cancelled and the
 * player gets a message. matchesCommand compares a typed command with one list entry.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.factions.service.IFactionsService;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import utils.StrUtils;

@Singleton
public class FactionCommandsListener implements Listener {
    private final BeastFactions plugin;
    private final IFactionsService factionsService;
    private final IFPlayerService playerService;
    private final IConfig mainConfig;

    @Inject
    public FactionCommandsListener(BeastFactions plugin, IFactionsService factionsService, IFPlayerService playerService, @MainConfiguration IConfig mainConfig) {
        this.plugin = plugin;
        this.factionsService = factionsService;
        this.playerService = playerService;
        this.mainConfig = mainConfig;
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    /**
     * Runs at HIGHEST priority and returns early on events already cancelled, so lower-priority
     * listeners decide first.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onForbiddenCommand(PlayerCommandPreprocessEvent event) {
        if (event.isCancelled()) return;
        IFPlayer player = playerService.getFromPlayer(event.getPlayer());
        IFaction faction = player.getFactionWhereIAm();
        // Every slash is removed, so "/f home" becomes "f home"; the default-faction check
        // receives this text as is, without trimming or lowercasing.
        String command = event.getMessage().replace("/", "");

        // Admins in bypass mode skip both branches.
        if (player.isAdminBypassing()) return;
        if (faction.isDefaultFaction()) {
            IDefaultFaction defaultFaction = (IDefaultFaction) faction;
            if (!defaultFaction.allowsCommand(command)) {
                String message = mainConfig.getConfig().getString("Configuration.Messages.command-not-allowed-in-this-land");
                message = StrUtils.replacePlaceholder(message, "{faction_name_color_formatted}", faction.getNameColorFormattedWithFaction(player.getFaction()));
                player.sms(message);
                event.setCancelled(true);
                return;
            }
        } else {
            // The relation is taken from the land's faction toward the player's faction.
            IRelation relation = faction.getRelationWith(player.getFaction());
            if (relation.isOnBlackList()) {
                // The blacklist is checked before the whitelist, so a command on both lists is
                // refused.
                for (String cmd : relation.getBlackListedCommands()) {
                    if (matchesCommand(command, cmd)) {
                        String message = relation.getNoCommandUseMessage();
                        player.sms(message);
                        event.setCancelled(true);
                        return;
                    }
                }
            }
            // With the whitelist on, a command is refused unless some entry matches, so an empty
            // whitelist refuses every command.
            if (relation.isOnWhiteList()) {
                // allowed if any whitelisted command matches
                boolean allowed = false;
                for (String cmd : relation.getWhiteListedCommands()) {
                    if (matchesCommand(command, cmd)) {
                        allowed = true;
                        break;
                    }
                }
                if (!allowed) {
                    String message = relation.getNoCommandUseMessage();
                    player.sms(message);
                    event.setCancelled(true);
                    return;
                }
            }
        }


    }

    /**
     * Matches case-insensitively either the whole command or the command followed by arguments.
     * For typed "f home", entry "/F" gives listed "f" and matches through "f ", while entry "fh"
     * does not match. Null entries, and entries that are empty after their slashes are stripped,
     * never match.
     */
    public static boolean matchesCommand(String command, String entry) {
        if (entry == null) return false;
        String typed = command.trim().toLowerCase();
        String listed = entry.replace("/", "").trim().toLowerCase();
        if (listed.isEmpty()) return false;
        return typed.equals(listed) || typed.startsWith(listed + " ");
    }
}
