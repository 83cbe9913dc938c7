// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.util;

import java.util.Collection;

/**
 * String helpers for tab completion.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** Adds to collection every original that starts with token, ignoring case. */
    public static <T extends Collection<? super String>> T copyPartialMatches(String token,
            Iterable<String> originals, T collection) {
        // No null checks; Bukkit throws IllegalArgumentException for null arguments.
        for (String string : originals) {
            if (startsWithIgnoreCase(string, token)) {
                collection.add(string);
            }
        }
        return collection;
    }

    private static boolean startsWithIgnoreCase(String string, String prefix) {
        return string.length() >= prefix.length() && string.regionMatches(true, 0, prefix, 0, prefix.length());
    }
}
