// Stand-in for the PlaceholderAPI API, written from what BeastFactions calls.
package me.clip.placeholderapi.expansion;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

/**
 * A set of placeholders %identifier_params% served by one plugin.
 */
public abstract class PlaceholderExpansion {

    public abstract String getIdentifier();

    public abstract String getAuthor();

    public abstract String getVersion();

    /**
     * Returns the value for params, or null when params is unknown (the placeholder is then left as is).
     */
    public String onPlaceholderRequest(Player player, String params) {
        return null;
    }

    /**
     * Always true here, unlike PlaceholderAPI, whose register can fail.
     */
    public boolean register() {
        PlaceholderAPI.registerExpansion(this);
        return true;
    }
}
