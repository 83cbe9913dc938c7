package info.beldaza.beastfactions.factions.nofall;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.manager.PlayerSetManager;

/**
 * Players whose fall damage is turned off for now.
 */
@Singleton
public class NoFallManager extends PlayerSetManager {

    /**
     * Private, so only Guice makes it; as a singleton there is one shared set.
     */
    @Inject
    private NoFallManager() {
    }

}
