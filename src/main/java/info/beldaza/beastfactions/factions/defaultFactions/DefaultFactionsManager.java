/*
 * Builds the three built-in factions once, each reading its own settings from the injected main
 * config, and hands them out in a fixed order: Wilderness, Warzone, Safezone. Each per-faction
 * query forwards to the faction itself, so a config change shows on the next call. Names are the
 * exception, since a faction reads its name only when it is built.
 */
package info.beldaza.beastfactions.factions.defaultFactions;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * The three built-in factions of {@code Configuration.Factions.Default-Factions}. Wilderness, the
 * land nobody claimed, has id 0; Warzone and Safezone have -1 and -2, ids no player faction gets.
 */
@Singleton
public class DefaultFactionsManager implements IDefaultFactionsManager {

    /**
     * Filled only in the constructor, and its order is the order callers see.
     */
    private final List<IDefaultFaction> defaultFactions = new ArrayList<>();

    @Inject
    public DefaultFactionsManager(@MainConfiguration IConfig mainConfig) {
        // Wilderness comes first, and its config key doubles as its name when the config sets
        // none; the same holds for the other two.
        defaultFactions.add(new DefaultFaction(0L, "Wilderness", mainConfig));
        defaultFactions.add(new DefaultFaction(-1L, "Warzone", mainConfig));
        defaultFactions.add(new DefaultFaction(-2L, "Safezone", mainConfig));
    }

    @Override
    public List<IDefaultFaction> getDefaultFactions() {
        return defaultFactions;
    }

    @Override
    public boolean allowsPvP(IDefaultFaction faction) {
        return faction.allowsPvP();
    }

    @Override
    public boolean allowsCommand(IDefaultFaction faction, String command) {
        return faction.allowsCommand(command);
    }

    @Override
    public boolean allowsFlight(IDefaultFaction faction) {
        return faction.allowsFly();
    }

    @Override
    public String getColor(IDefaultFaction faction) {
        return faction.getColor();
    }

    @Override
    public boolean isFactionless(IDefaultFaction faction) {
        return faction.isFactionless();
    }

    @Override
    public boolean powerLostAtDeath(IDefaultFaction faction) {
        return faction.powerLostAtDeath();
    }

}
