package info.beldaza.beastfactions.factions.bypass;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.IManager;

import java.util.HashMap;
import java.util.UUID;

/**
 * Players in admin bypass mode.
 */
@Singleton
public class BypassManager implements IManager<IFPlayer> {

    /**
     * Keyed by UUID so a fresh IFPlayer object for the same player still matches.
     */
    private HashMap<UUID, IFPlayer> bypassing;

    @Inject
    private BypassManager() {
        bypassing = new HashMap<>();
    }

    @Override
    public void add(IFPlayer object) {
        bypassing.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        bypassing.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return bypassing.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        bypassing = new HashMap<>();
    }

}
