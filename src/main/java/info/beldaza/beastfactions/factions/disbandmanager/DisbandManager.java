package info.beldaza.beastfactions.factions.disbandmanager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.IManager;

import java.util.HashMap;
import java.util.UUID;

/**
 * Players who asked to disband their faction and have not confirmed yet.
 */
@Singleton
public class DisbandManager implements IManager<IFPlayer> {

    /**
     * Keyed by UUID so a fresh IFPlayer object for the same player still matches.
     */
    private HashMap<UUID, IFPlayer> confirmingDisband;

    @Inject
    private DisbandManager() {
        confirmingDisband = new HashMap<>();
    }

    @Override
    public void add(IFPlayer object) {
        confirmingDisband.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        confirmingDisband.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return confirmingDisband.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        confirmingDisband = new HashMap<>();
    }

}
