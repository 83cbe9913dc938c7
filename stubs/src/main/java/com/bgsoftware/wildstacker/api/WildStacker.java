// Stand-in for the WildStacker API, written from what BeastFactions calls.
package com.bgsoftware.wildstacker.api;

import com.bgsoftware.wildstacker.api.handlers.SystemManager;

/**
 * The WildStacker instance and its managers.
 */
public class WildStacker {

    private final SystemManager systemManager = new SystemManager();

    WildStacker() {
    }

    public SystemManager getSystemManager() {
        return systemManager;
    }
}
