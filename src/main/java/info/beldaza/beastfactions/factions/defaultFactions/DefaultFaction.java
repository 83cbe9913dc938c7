package info.beldaza.beastfactions.factions.defaultFactions;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Faction;
import info.beldaza.beastfactions.factions.listener.impl.FactionCommandsListener;

import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A built-in faction (Wilderness, Warzone, Safezone) of the main config, under
 * {@code Configuration.Factions.Default-Factions.<key>}. It has no members, owner or roles; its
 * name is read once, its other settings each time they are asked for. Claims made for it are kept
 * by the claims service, so the faction itself is never stored.
 */
public class DefaultFaction extends Faction implements IDefaultFaction {

    public static final String DEFAULT_FACTIONS_PATH = "Configuration.Factions.Default-Factions.";

    private final transient String path;
    private final transient IConfig mainConfig;

    public DefaultFaction(long id, String key, IConfig mainConfig) {
        // Every setting is read as path plus its own key; for the key Warzone the colour is read
        // at Configuration.Factions.Default-Factions.Warzone.color.
        this.path = DEFAULT_FACTIONS_PATH + key + ".";
        this.mainConfig = mainConfig;
        setId(id);
        // The name is read only here, so a later config change does not rename the faction. The
        // other getters read the config on every call. With no name set, the key itself is the
        // name.
        setName(config().getString(path + "name", key));
    }

    private YamlConfiguration config() {
        return mainConfig.getConfig();
    }

    @Override
    public String getColor() {
        // With no colour set this gives an empty string, so the formatted name is the bare name.
        return config().getString(path + "color", "");
    }

    /**
     * A default faction looks the same to everybody: its own colour and name.
     */
    @Override
    public String getNameColorFormattedWithFaction(IFaction viewer) {
        return getColor() + getName();
    }

    @Override
    public boolean isDefaultFaction() {
        return true;
    }

    @Override
    public boolean isFactionless() {
        // A missing key reads as false.
        return config().getBoolean(path + "is-factionless");
    }

    @Override
    public boolean isFactionlessFaction() {
        return isFactionless();
    }

    /**
     * Land of the factionless faction (Wilderness) is free to claim; other default land never is.
     */
    @Override
    public boolean canBeOverClaimed() {
        return isFactionless();
    }

    @Override
    public boolean allowsPvP() {
        // A missing block-pvp key reads as false, so PvP is then allowed.
        return !config().getBoolean(path + "block-pvp");
    }

    @Override
    public boolean allowsFly() {
        return config().getBoolean(path + "allow-flight");
    }

    /**
     * The command is typed without its slash, arguments included. An entry matches the command
     * itself or the command followed by arguments, whatever the case. In blacklist mode a listed
     * command is refused; in whitelist mode only a listed command is allowed.
     */
    @Override
    public boolean allowsCommand(String command) {
        // The blacklist is checked first: a command on the blacklist is refused even when the
        // whitelist also lists it. Both modes may be on at once.
        if (config().getBoolean(path + "command-blacklist-mode") && matchesAny(command, config().getStringList(path + "command-blacklist"))) {
            return false;
        }
        if (config().getBoolean(path + "command-whitelist-mode")) {
            return matchesAny(command, config().getStringList(path + "command-whitelist"));
        }
        return true;
    }

    @Override
    public boolean powerLostAtDeath() {
        return config().getBoolean(path + "power-lost-at-death");
    }

    /**
     * Nothing of a default faction is kept in storage: its settings live in the main config.
     */
    @Override
    public void save() {
    }

    /**
     * An empty list matches nothing, so whitelist mode with an empty whitelist refuses every
     * command.
     */
    private boolean matchesAny(String command, List<String> entries) {
        for (String entry : entries) {
            if (FactionCommandsListener.matchesCommand(command, entry)) {
                return true;
            }
        }
        return false;
    }

}
