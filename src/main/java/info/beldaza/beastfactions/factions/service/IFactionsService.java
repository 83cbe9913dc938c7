package info.beldaza.beastfactions.factions.service;

import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

/**
 * Faction lookup and storage, with faction names matched case-insensitively.
 */
public interface IFactionsService {

    /**
     * Retrieve a faction based on the name
     * @param name Faction name
     * @return The faction from the name specified
     */
    IFaction getFaction(String name);

    /**
     * Retrieve a faction based on the ID
     * @param id The faction ID
     * @return The faction from the ID specified
     */
    IFaction getFaction(long id);

    /**
     * Retrieves all factions on the server
     * @return All factions on the server
     */
    List<IFaction> getFactions();

    /**
     * Creates a new faction on the server
     * @param faction The faction details to create
     */
    void createFaction(IFaction faction);

    /**
     * Checks to see if the faction name exists
     * @param name Name of the faction to check for existence
     * @return Boolean on whether or not it exists
     */
    boolean exists(String name);

    /**
     * Saves the faction specified
     * @param faction The {@link IFaction} to save to the repository
     */
    void saveFaction(IFaction faction);

    /**
     * Removes the specified faction from the repository
     * @param faction The faction to remove from the server
     */
    void removeFaction(IFaction faction);

    /**
     * Gets the next ID for the factions collection
     * @return The next available ID
     */
    long getNextId();

    /**
     * Gets the factionless faction
     * @return The factionless faction object, null if it doesn't exist
     */
    IFaction getFactionlessFaction();

}
