/*
 * Each getter appends its own key to the relation's path and reads the current main config; no
 * setting is kept in a field. The chat-mode queries go to IChatModeManager with this relation as
 * the argument, so which chat mode a relation has is decided there and not here. Getters need no
 * call order; any of them can be asked at any time after construction.
 */
package info.beldaza.beastfactions.factions.relation;

import config.IConfig;

import info.beldaza.beastfactions.factions.chat.IChatModeManager;
import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IRelation;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A relation of the main config, under
 * {@code Configuration.Factions.Relations.default-faction-relations.<name>}. Its values are read
 * from the config each time they are asked for, so a reload changes the settings of a known
 * relation; the set of relations is read once, when RelationManager is made, so a relation added
 * or removed in the config counts only from the next start.
 */
public class Relation implements IRelation {

    /**
     * The trailing dot lets a name be appended directly, and RelationManager drops that last
     * character to get the section path. For example, "ally" gives
     * "Configuration.Factions.Relations.default-faction-relations.ally.".
     */
    public static final String RELATIONS_PATH = "Configuration.Factions.Relations.default-faction-relations.";

    private final String name;
    private final String path;
    private final IConfig mainConfig;
    private final IChatModeManager chatModeManager;

    public Relation(String name, IConfig mainConfig, IChatModeManager chatModeManager) {
        this.name = name;
        // Built once and ending in a dot, so each getter only adds a key such as "colour" or
        // "settings.allow-pvp".
        this.path = RELATIONS_PATH + name + ".";
        this.mainConfig = mainConfig;
        this.chatModeManager = chatModeManager;
    }

    /**
     * The config is asked for on every call rather than stored, so a YamlConfiguration replaced by
     * a reload is the one read.
     */
    private YamlConfiguration config() {
        return mainConfig.getConfig();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getColour() {
        // A missing colour gives an empty string, so getNameWithColor then returns just the name.
        return config().getString(path + "colour", "");
    }

    @Override
    public String getNameWithColor() {
        // No colour codes are translated here; a colour of "&a" and the name "ally" give "&aally".
        return getColour() + name;
    }

    @Override
    public boolean isOwnFactionRelation() {
        return config().getBoolean(path + "is-own-faction-relation");
    }

    @Override
    public boolean requiresRequest() {
        return config().getBoolean(path + "requires-request");
    }

    /**
     * Whether this is the relation two factions have until they set another.
     */
    @Override
    public boolean isDefaultRelation() {
        return config().getBoolean(path + "default-relation");
    }

    @Override
    public boolean cancelsFlight() {
        return config().getBoolean(path + "cancel-fly-on-near-player");
    }

    @Override
    public boolean hasChatMode() {
        // The relation passes itself, so the answer depends on how the chat-mode manager matches
        // relations.
        return chatModeManager.relationHasChatMode(this);
    }

    @Override
    public IChatMode getChatMode() {
        return chatModeManager.getChatModeOfRelation(this);
    }

    @Override
    public boolean isOnBlackList() {
        // Blacklist and whitelist modes are read as two separate flags; nothing in this class
        // stops both from being true.
        return config().getBoolean(path + "settings.command-blacklist-mode");
    }

    @Override
    public List<String> getBlackListedCommands() {
        return config().getStringList(path + "settings.blocked-commands-in-land");
    }

    @Override
    public boolean isOnWhiteList() {
        return config().getBoolean(path + "settings.command-whitelist-mode");
    }

    @Override
    public List<String> getWhiteListedCommands() {
        return config().getStringList(path + "settings.allowed-commands-in-land");
    }

    @Override
    public String getNoCommandUseMessage() {
        // This read has no default, so a missing key can give null to callers that send the
        // message.
        return config().getString(path + "messages.deny-command-message");
    }

    @Override
    public boolean allowsTeleportInLand() {
        return config().getBoolean(path + "settings.allow-teleport-in-land");
    }

    @Override
    public boolean allowsPvP() {
        return config().getBoolean(path + "settings.allow-pvp");
    }

    @Override
    public boolean allowsBuild() {
        return config().getBoolean(path + "settings.allow-build");
    }

    @Override
    public boolean allowsBlockBreak() {
        return config().getBoolean(path + "settings.allow-block-break");
    }

    @Override
    public String getDenyPvPMessage() {
        return config().getString(path + "messages.deny-pvp-message");
    }

    @Override
    public String getDenyBlockBreakMessage() {
        return config().getString(path + "messages.deny-block-break-message");
    }

    @Override
    public String getDenyBlockPlaceMessage() {
        return config().getString(path + "messages.deny-block-place-message");
    }

}
