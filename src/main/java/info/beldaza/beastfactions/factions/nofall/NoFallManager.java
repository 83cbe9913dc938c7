package info.beldaza.beastfactions.factions.nofall;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.IManager;

import java.util.HashMap;
import java.util.UUID;

/**
 * Players whose fall damage is turned off for now.
 */
@Singleton
public class NoFallManager implements IManager<IFPlayer> {

    /**
     * Keyed by UUID so a fresh IFPlayer object for the same player still matches.
     */
    private HashMap<UUID, IFPlayer> noFall;

    @Inject
    private NoFallManager() {
        noFall = new HashMap<>();
    }

    @Override
    public void add(IFPlayer object) {
        noFall.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        noFall.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return noFall.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        noFall = new HashMap<>();
    }

}
