package info.beldaza.beastfactions.factions.entity;

import java.util.List;

/**
 * Players are held as strings, not as player objects, so callers must pass the same string form
 * each time.
 */
public interface IPlayerColl {

    /**
     * Get the players that are bundled here
     * @return A list of all the players
     */
    List<String> getfPlayers();

    /**
     * Add a player to the bundled coll
     * @param playerUuid The player to be added
     */
    void add(String playerUuid);

    /**
     * Remove a player to the bundled coll
     * @param playerUuid The player to be removed
     */
    void remove(String playerUuid);

    /**
     * Add a list of players to the coll
     * @param playerUuids The players to be added
     */
    void addAll(List<String> playerUuids);

}
