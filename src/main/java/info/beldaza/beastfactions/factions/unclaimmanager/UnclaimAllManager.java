package info.beldaza.beastfactions.factions.unclaimmanager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.manager.PlayerSetManager;

/**
 * Players who asked to unclaim all the land and have not confirmed yet.
 */
@Singleton
public class UnclaimAllManager extends PlayerSetManager {

    /**
     * Private constructor: only the Guice injector creates it, and as a singleton that means one
     * instance per injector.
     */
    @Inject
    private UnclaimAllManager() {
    }

}
