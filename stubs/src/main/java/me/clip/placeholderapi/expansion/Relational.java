// Stand-in for the PlaceholderAPI API, written from what BeastFactions calls.
package me.clip.placeholderapi.expansion;

import org.bukkit.entity.Player;

/**
 * An expansion that also serves %rel_identifier_params% placeholders between two players.
 */
public interface Relational {

    String onPlaceholderRequest(Player one, Player two, String params);
}
