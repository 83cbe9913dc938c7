package info.beldaza.beastfactions.factions.seechunk;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.IManager;

import java.util.HashMap;
import java.util.UUID;

/**
 * Players who are shown the borders of the chunk they stand in.
 */
@Singleton
public class SeeChunkManager implements IManager<IFPlayer> {

    /**
     * Keyed by UUID so a fresh IFPlayer object for the same player still matches.
     */
    private HashMap<UUID, IFPlayer> seeingChunk;

    @Inject
    private SeeChunkManager() {
        seeingChunk = new HashMap<>();
    }

    @Override
    public void add(IFPlayer object) {
        seeingChunk.put(object.getUuid(), object);
    }

    @Override
    public void remove(IFPlayer object) {
        seeingChunk.remove(object.getUuid());
    }

    @Override
    public boolean isPresent(IFPlayer object) {
        return seeingChunk.containsKey(object.getUuid());
    }

    @Override
    public void removeAll() {
        seeingChunk = new HashMap<>();
    }

}
