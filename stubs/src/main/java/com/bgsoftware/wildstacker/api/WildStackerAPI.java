// Stand-in for the WildStacker API, written from what BeastFactions calls.
package com.bgsoftware.wildstacker.api;

/**
 * Entry point of the WildStacker API.
 */
public final class WildStackerAPI {

    private static final WildStacker WILD_STACKER = new WildStacker();

    private WildStackerAPI() {
    }

    public static WildStacker getWildStacker() {
        return WILD_STACKER;
    }
}
