/*
 * Takes over player chat. A player without a chat mode gets the global format from Chat-Settings,
 * sent as a separate copy to each recipient. A player with a chat mode gets one line sent to the
 * online members of their faction and, unless the mode targets the own faction, to online players
 * of the chosen relation. Both paths cancel the original event and build their text through
 * craftFormat. Chat mode changes are stored on the player and saved as they arrive.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.event.ChatModeChangeEvent;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import utils.StrUtils;

@Singleton
public class ChatListener implements Listener {
    private final IFPlayerService playerService;
    private final IConfig config;

    @Inject
    public ChatListener(IFPlayerService playerService, BeastFactions plugin, @MainConfiguration IConfig config) {
        this.playerService = playerService;
        this.config = config;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onChatModeChange(ChatModeChangeEvent event) {
        IFPlayer player = event.getfPlayer();
        IChatMode chatMode = event.getChatMode();

        player.setChatMode(chatMode);
        player.save();
    }

    /**
     * Fills the format in two passes: prefix, sufix and message first, then player data, so player
     * placeholders written inside prefix or sufix are still present for the second pass.
     * faction_role and relation_color are added only when the role or relation is non-null.
     */
    private String craftFormat(String message, String prefix, String sufix, String format, IFaction faction, IFPlayer fPlayer, IRelation relation) {
        HashMap<String, String> placeholders = new HashMap<>();
        placeholders.put("prefix", prefix);
        placeholders.put("sufix", sufix);
        placeholders.put("message", message);

        format = StrUtils.craftMessageWithPlaceHolders(format, placeholders);

        HashMap<String, String> playerPlaceholders = new HashMap<>();
        playerPlaceholders.put("player_name", fPlayer.getName());
        // A factionless player shows a single space as faction name.
        if (faction.isFactionless()) {
            playerPlaceholders.put("faction_name", " ");
        } else {
            playerPlaceholders.put("faction_name", faction.getName());
        }

        if (fPlayer.getRole() != null) {
            playerPlaceholders.put("faction_role", fPlayer.getRole().getDisplayName());
        }

        if (relation != null) {
            playerPlaceholders.put("relation_color", relation.getColour());
        }

        // Default factions get an empty top_position.
        if (!faction.isDefaultFaction()) {
            playerPlaceholders.put("top_position", faction.getTopPosition() + "");
        } else {
            playerPlaceholders.put("top_position", "");
        }

        return StrUtils.craftMessageWithPlaceHolders(format, playerPlaceholders);
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        IFPlayer fPlayer = playerService.getFromPlayer(player);
        IChatMode chatMode = fPlayer.getChatMode();
        IFaction faction = fPlayer.getFaction();

        //use global chat mode
        if (chatMode == null) {
            // When custom-chat-enabled is false the method returns before cancelling, leaving the
            // chat to the server.
            String path = "Chat-Settings.";
            YamlConfiguration configuration = config.getConfig();
            if (!configuration.getBoolean(path + "custom-chat-enabled")) return;
            event.setCancelled(true);
            String prefix = configuration.getString(path + "prefix");
            String sufix = configuration.getString(path + "sufix");
            String format = configuration.getString(path + "format-crafted");

            // Copies differ per recipient because relation_color comes from the sender's relation
            // with that recipient.
            for (Player p : event.getRecipients()) {
                String formatToPlayer = craftFormat(event.getMessage(), prefix, sufix, format, faction, fPlayer, fPlayer.getRelationWith(playerService.getFromPlayer(p)));
                StrUtils.sms(p, formatToPlayer);
            }

            return;
        }

        IRelation relationTalkingTo = chatMode.getRelationTalkingTo();
        event.setCancelled(true);
        String prefix = chatMode.getPrefix();
        String sufix = chatMode.getSufix();
        String format = chatMode.getFormat();
        format = craftFormat(event.getMessage(), prefix, sufix, format, faction, fPlayer, relationTalkingTo);

        // Relation players other than the sender are messaged first; the own faction's online
        // members always get the line, so with the own-faction relation only they see it.
        if (!relationTalkingTo.isOwnFactionRelation()) {
            for (IFPlayer relPlayer : faction.getAllOnlinePlayersWithRelation(relationTalkingTo)) {
                if (relPlayer.equals(fPlayer)) continue;
                relPlayer.sms(format);
            }
        }
        for (IFPlayer relPlayer : faction.getOnlineFPlayers()) {
            relPlayer.sms(format);
        }
    }

}
