package info.beldaza.beastfactions.factions.disbandmanager;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.manager.PlayerSetManager;

/**
 * Players who asked to disband their faction and have not confirmed yet.
 */
@Singleton
public class DisbandManager extends PlayerSetManager {

    /**
     * The constructor is private, so an instance comes only through injection, and the singleton
     * binding keeps it to one.
     */
    @Inject
    private DisbandManager() {
    }

}
