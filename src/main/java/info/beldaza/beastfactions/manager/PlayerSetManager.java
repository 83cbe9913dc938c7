package info.beldaza.beastfactions.manager;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import java.util.HashMap;
import java.util.UUID;

/**
 * A set of players in some mode, shared by the player managers.
 */
public abstract class PlayerSetManager implements IManager<IFPlayer> {

    /**
     * Keyed by UUID so a fresh IFPlayer object for the same player still matches.
     */
    protected HashMap<UUID, IFPlayer> players = new HashMap<>();

    @Override
    public void add(IFPlayer object) {
        // A second add for the same UUID replaces the stored object, so the set never holds a
        // player twice.
        players.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        players.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return players.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        // Assigns a new map instead of clearing, so a reference to the old map taken earlier keeps
        // its entries.
        players = new HashMap<>();
    }

}
