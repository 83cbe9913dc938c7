/*
 * Caches nothing: each call reads the live main config, so changed values apply after a reload
 * without rebuilding this singleton.
 */
package info.beldaza.beastfactions.factions.chat;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.relation.Relation;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads the chat channel of each relation from the main config: {@code has-chat-channel} and
 * {@code Chat-Mode-Settings.prefix / sufix / format-crafted}.
 */
@Singleton
public class ChatModeManager implements IChatModeManager {

    private final IConfig mainConfig;

    @Inject
    public ChatModeManager(@MainConfiguration IConfig mainConfig) {
        this.mainConfig = mainConfig;
    }

    @Override
    public IChatMode getChatModeOfRelation(IRelation relation) {
        YamlConfiguration config = mainConfig.getConfig();
        // For a relation named "ally", this reads RELATIONS_PATH +
        // "ally.Chat-Mode-Settings.prefix", then ".sufix" and ".format-crafted"; a missing key
        // gives null from getString.
        String path = Relation.RELATIONS_PATH + relation.getName() + ".Chat-Mode-Settings.";
        return new ChatMode(relation.getName(), config.getString(path + "prefix"), config.getString(path + "sufix"), config.getString(path + "format-crafted"));
    }

    @Override
    public boolean relationHasChatMode(IRelation relation) {
        // getBoolean gives false for a missing key, so a relation without this setting has no chat
        // channel.
        return mainConfig.getConfig().getBoolean(Relation.RELATIONS_PATH + relation.getName() + ".has-chat-channel");
    }

}
