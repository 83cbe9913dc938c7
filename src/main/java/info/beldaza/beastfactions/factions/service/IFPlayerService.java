package info.beldaza.beastfactions.factions.service;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Player data lookups; every lookup may start the player's power task.
 */
public interface IFPlayerService {

    /**
     * Gets the {@link IFPlayer} from the name, null if doesn't exist
     * @param name The name of the player to get
     * @return The player if they exist
     */
    IFPlayer getFromName(String name);

    /**
     * Gets the {@link IFPlayer} based off of their UUID
     * @param uuid The UUID of the {@link IFPlayer} to retrieve
     * @return The player if they exist
     */
    IFPlayer getFromUUID(UUID uuid);

    /**
     * Gets the {@link IFPlayer} from a {@link Player}
     * @param player The player to get the {@link IFPlayer} from
     * @return The player if it exists
     */
    IFPlayer getFromPlayer(Player player);

    /**
     * Checks to see if the {@link IFPlayer} from the Player exists
     * @param player Player to check if exists
     * @return Whether or not they exist
     */
    boolean exists(Player player);

    /**
     * Creates a {@link IFPlayer} in the repository
     * @param player The player to create the correlating {@link IFPlayer} from
     * @param maxPower The max power amount
     * @param startingPower The starting power
     */
    void create(Player player, int maxPower, int startingPower);

    /**
     * Saves the {@link IFPlayer} to the repository
     * @param fPlayer The {@link IFPlayer} object to save to the repository
     */
    void saveFPlayer(IFPlayer fPlayer);

    /**
     * Retrieves all online {@link IFPlayer} players
     * @return A list of all online players
     */
    List<IFPlayer> getAllOnlinePlayers();

    /**
     * Retrieves all {@link IFPlayer} players
     * @return A list of all players
     */
    List<IFPlayer> getAll();

}
