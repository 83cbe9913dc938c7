package info.beldaza.beastfactions.factions.map;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.IManager;

import java.util.HashMap;
import java.util.UUID;

/**
 * Players who get the map again each time they change of chunk.
 */
@Singleton
public class AutoMapManager implements IManager<IFPlayer> {

    /**
     * Keyed by UUID so a fresh IFPlayer object for the same player still matches.
     */
    private HashMap<UUID, IFPlayer> watchingMap;

    @Inject
    private AutoMapManager() {
        watchingMap = new HashMap<>();
    }

    @Override
    public void add(IFPlayer object) {
        watchingMap.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        watchingMap.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return watchingMap.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        watchingMap = new HashMap<>();
    }

}
