/*
 * Holds faction members as UUID strings in one list and skips repeats on add.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IPlayerColl;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of a faction, as UUID strings; a player is held at most once.
 */
public class PlayerColl implements IPlayerColl {

    private List<String> players = new ArrayList<>();

    public PlayerColl() {}

    /**
     * Returns the backing list itself, so adding through it bypasses the repeat check in add.
     */
    @Override
    public List<String> getfPlayers() {
        return players;
    }

    @Override
    public void add(String playerUuid) {
        if (!players.contains(playerUuid))
            players.add(playerUuid);
    }

    @Override
    public void remove(String playerUuid) {
        players.remove(playerUuid);
    }

    @Override
    public void addAll(List<String> playerUuids) {
        // Each entry goes through add, so ["a", "a", "b"] stores a and b once each.
        for (String playerUuid : playerUuids) {
            add(playerUuid);
        }
    }
}
