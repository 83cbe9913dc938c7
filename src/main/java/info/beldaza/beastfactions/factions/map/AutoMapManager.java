package info.beldaza.beastfactions.factions.map;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.manager.PlayerSetManager;

/**
 * Players who get the map again each time they change of chunk.
 */
@Singleton
public class AutoMapManager extends PlayerSetManager {

    /**
     * Private, so only Guice makes it; as a singleton there is one shared set.
     */
    @Inject
    private AutoMapManager() {
    }

}
