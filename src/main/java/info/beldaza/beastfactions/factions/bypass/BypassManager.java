/*
 * Singleton PlayerSetManager for admin bypass; its private injected constructor means Guice
 * creates it and shares the one instance.
 */
package info.beldaza.beastfactions.factions.bypass;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.manager.PlayerSetManager;

/**
 * Players in admin bypass mode.
 */
@Singleton
public class BypassManager extends PlayerSetManager {

    @Inject
    private BypassManager() {
    }

}
