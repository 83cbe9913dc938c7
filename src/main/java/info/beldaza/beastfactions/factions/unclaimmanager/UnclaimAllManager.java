package info.beldaza.beastfactions.factions.unclaimmanager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.IManager;

import java.util.HashMap;
import java.util.UUID;

/**
 * Players who asked to unclaim all the land and have not confirmed yet.
 */
@Singleton
public class UnclaimAllManager implements IManager<IFPlayer> {

    /**
     * Keyed by UUID so a fresh IFPlayer object for the same player still matches.
     */
    private HashMap<UUID, IFPlayer> unclaimingAll;

    @Inject
    private UnclaimAllManager() {
        unclaimingAll = new HashMap<>();
    }

    @Override
    public void add(IFPlayer object) {
        unclaimingAll.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        unclaimingAll.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return unclaimingAll.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        unclaimingAll = new HashMap<>();
    }

}
