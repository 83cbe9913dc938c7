package info.beldaza.beastfactions.factions.seechunk;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.manager.PlayerSetManager;

/**
 * Players who are shown the borders of the chunk they stand in.
 */
@Singleton
public class SeeChunkManager extends PlayerSetManager {

    @Inject
    private SeeChunkManager() {
    }

}
