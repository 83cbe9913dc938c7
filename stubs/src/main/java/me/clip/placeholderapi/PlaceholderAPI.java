// Stand-in for the PlaceholderAPI API, written from what BeastFactions calls.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.clip.placeholderapi.expansion.Relational;

import org.bukkit.entity.Player;

/**
 * The registry of expansions, and the replacement of %identifier_params% and
 * %rel_identifier_params% in a text. Placeholders of no registered expansion, or for which the
 * expansion returns null, are left as they are.
 */
public final class PlaceholderAPI {

    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_\\s]+)_([^%\\s]+)%");
    private static final Pattern RELATIONAL = Pattern.compile("%rel_([^%_\\s]+)_([^%\\s]+)%");

    private static final Map<String, PlaceholderExpansion> EXPANSIONS = new ConcurrentHashMap<>();

    private PlaceholderAPI() {
    }

    public static void registerExpansion(PlaceholderExpansion expansion) {
        EXPANSIONS.put(expansion.getIdentifier().toLowerCase(), expansion);
    }

    public static String setPlaceholders(Player player, String text) {
        return replace(PLACEHOLDER, text, (expansion, params) ->
                expansion == null ? null : expansion.onPlaceholderRequest(player, params));
    }

    public static String setRelationalPlaceholders(Player one, Player two, String text) {
        return replace(RELATIONAL, text, (expansion, params) -> expansion instanceof Relational
                ? ((Relational) expansion).onPlaceholderRequest(one, two, params) : null);
    }

    /** Replaces each match by the value of its expansion (found by the identifier group) and params, if not null. */
    private static String replace(Pattern pattern, String text,
            BiFunction<PlaceholderExpansion, String, String> value) {
        Matcher matcher = pattern.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            String replacement = value.apply(EXPANSIONS.get(matcher.group(1).toLowerCase()), matcher.group(2));
            matcher.appendReplacement(result,
                    Matcher.quoteReplacement(replacement == null ? matcher.group() : replacement));
        }
        matcher.appendTail(result);
        return result.toString();
    }
}
