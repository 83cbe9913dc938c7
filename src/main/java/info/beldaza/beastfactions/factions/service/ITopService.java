package info.beldaza.beastfactions.factions.service;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;

import java.util.List;

/**
 * Per-faction top entity collections, loaded in full at startup after the factions themselves.
 */
public interface ITopService {

    /**
     * Gets a faction's top entity collection
     * @param forFaction Faction to get their collection for
     * @return {@link ITopEntityColl}
     */
    ITopEntityColl get(IFaction forFaction);

    /**
     * Removes a faction's top entity collection from existence
     * @param faction Faction to remove top collection from
     */
    void remove(IFaction faction);

    /**
     * Creates a {@link ITopEntityColl} for the given faction
     * @param faction Faction to create the collection for
     */
    void create(IFaction faction);

    /**
     * Saves a faction's {@link ITopEntityColl}
     * @param faction Faction collection belongs to
     * @param topEntityColl The entity collection to save
     */
    void save(IFaction faction, ITopEntityColl topEntityColl);

    /**
     * Clears all entities from a {@link ITopEntityColl}
     * @param faction Faction to remove the collection from
     */
    void clear(IFaction faction);

    /**
     * Gets all factions {@link ITopEntityColl}
     * @return List of all {@link ITopEntityColl}
     */
    List<ITopEntityColl> getAll();

    /**
     * Loads all factions {@link ITopEntityColl} for the factions
     */
    void loadAll();

}
