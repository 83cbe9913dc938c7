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

    @Override
    public List<String> getfPlayers() {
        return players;
    }

    @Override
    public void add(String fPlayer) {
        if (!players.contains(fPlayer))
            players.add(fPlayer);
    }

    @Override
    public void remove(String fPlayer) {
        players.remove(fPlayer);
    }

    @Override
    public void addAll(List<String> fPlayers) {
        for (String fPlayer : fPlayers) {
            add(fPlayer);
        }
    }
}
