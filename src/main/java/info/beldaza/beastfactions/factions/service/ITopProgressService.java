package info.beldaza.beastfactions.factions.service;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;

import java.util.List;

public interface ITopProgressService {

    /**
     * Gets the top progress from a faction
     * @param faction Faction to get progress for
     * @return A {@link IFactionTopProgress}
     */
    IFactionTopProgress getTopProgress(IFaction faction);

    /**
     * Gets the top progress from the faction id
     * @param id ID of the faction to get the progress for
     * @return {@link IFactionTopProgress}
     */
    IFactionTopProgress getTopProgress(long id);

    /**
     * Saves faction top progress
     * @param topProgress The top progress object to save
     */
    void saveTopProgress(IFactionTopProgress topProgress);

    /**
     * Creates the top progress for a faction
     * @param progress Progress for the faction
     */
    void create(IFactionTopProgress progress);

    /**
     * Checks to see if the top progress for the faction has been created
     * @param faction Faction to check for
     * @return Whether or not the top progress for the faction exists
     */
    boolean exists(IFaction faction);

    /**
     * Removes all top progress from the given faction
     * @param faction The factions progress to be removed
     */
    void remove(IFaction faction);

    /**
     * Gets a {@link List} of all {@link IFactionTopProgress}
     * @return All progress
     */
    List<IFactionTopProgress> getAll();

}
