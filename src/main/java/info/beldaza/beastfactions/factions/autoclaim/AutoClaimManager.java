/*
 * Tracks which players are in auto-claim mode in a map keyed by UUID. Add, remove and isPresent
 * therefore match any player object with the same UUID, and a repeat add just replaces the stored
 * entry.
 */
package info.beldaza.beastfactions.factions.autoclaim;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.IManager;

import java.util.HashMap;
import java.util.UUID;

/**
 * Auto claim logic
 */
@Singleton
public class AutoClaimManager implements IManager<IFPlayer> {

    private HashMap<UUID, IFPlayer> autoclaiming;

    @Inject
    private AutoClaimManager() {
        autoclaiming = new HashMap<>();
    }

    @Override
    public void add(IFPlayer object) {
        autoclaiming.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        autoclaiming.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return autoclaiming.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        // Empties the tracking by swapping in a new map rather than clearing the old one.
        autoclaiming = new HashMap<>();
    }

}
