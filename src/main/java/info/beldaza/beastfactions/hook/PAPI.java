/*
 * A PlaceholderAPI expansion that turns a player's faction data, fetched through the plug-in's
 * internal API, into text. The fixed placeholders match params without regard to case. The two
 * top-position forms instead use a case-sensitive prefix check and take the position from the
 * digits in the params. The relational placeholder "relation" gives the colored name of one
 * player's relation with another.
 */
package info.beldaza.beastfactions.hook;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.top.IFactionsTop;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.clip.placeholderapi.expansion.Relational;

import org.bukkit.entity.Player;

public class PAPI extends PlaceholderExpansion implements Relational {

    @Override
    public String getIdentifier() {
        // The identifier is the prefix in placeholder names, e.g. %beastfactions_player_power%.
        return "beastfactions";
    }

    @Override
    public String getAuthor() {
        return "PluginAuthor";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    /**
     * Returns null for unknown params; player and faction fields give a single space when there
     * is no player (as leaderboards ask) or the player has no faction.
     */
    public String onPlaceholderRequest(Player p, String params) {
        // With a null Player the FPlayer and faction stay null, so every player and faction field
        // answers with a space.
        IFPlayer player = p == null ? null : BeastFactions.getInstance().getInternalApi().getFPlayer(p);
        // The faction is resolved once, and only when the player has one, so each branch below can
        // test faction alone.
        IFaction faction = player != null && player.hasFaction() ? player.getFaction() : null;
        //%beastfactions_player_power%
        if (params.equalsIgnoreCase("player_power")) {
            return (player == null) ? " " : "" + player.getPower();
        }
        //%beastfactions_faction_power%
        if (params.equalsIgnoreCase("faction_power")) {
            return (faction == null) ? " " : "" + faction.getPower();
        }
        //%beastfactions_player_faction%
        if (params.equalsIgnoreCase("player_faction")) {
            return (faction == null) ? " " : "" + faction.getName();
        }
        //%beastfactions_player_role%
        if (params.equalsIgnoreCase("player_role")) {
            // A non-null faction implies a non-null player, so the role lookup cannot reach a null
            // player.
            return (faction == null) ? " ": player.getRole().getDisplayName();
        }
        //%beastfactions_faction_top_position%
        if (params.equalsIgnoreCase("faction_top_position")) {
            return (faction == null) ? " ": "" + faction.getTopPosition();
        }
        //%beastfactions_faction_top_value%
        if (params.equalsIgnoreCase("faction_top_value")) {
            return (faction == null) ? " ": "" + faction.getTopEntityColl().getTotalValue();
        }
        //%beastfactions_faction_claims%
        if (params.equalsIgnoreCase("faction_claims")) {
            return (faction == null) ? " ": "" + faction.getAmountOfClaims();
        }
        //%beastfactions_faction_owner%
        if (params.equalsIgnoreCase("faction_owner")) {
            return (faction == null) ? " ": "" + faction.getOwner().getName();
        }
        //%beastfactions_faction_can_be_overclaimed%
        if (params.equalsIgnoreCase("faction_can_be_overclaimed")) {
            return (faction == null) ? " ": "" + faction.canBeOverClaimed();
        }
        //%beastfactions_faction_size%
        if (params.equalsIgnoreCase("faction_size")) {
            return (faction == null) ? " ": "" + faction.getSize();
        }
        //%beastfactions_faction_at_top_position_5%
        if (params.startsWith("faction_at_top_position_")) {
            IFaction fac = getFactionAtTopPos(params);
            return (fac == null ? " " : fac.getName());
        }
        //%beastfactions_faction_owner_at_top_position_5%
        if (params.startsWith("faction_owner_at_top_position_")) {
            IFaction fac = getFactionAtTopPos(params);
            return (fac == null ? " " : fac.getOwner().getName());
        }
        return null;
    }

    private IFaction getFactionAtTopPos(String arg) {
        int pos;
        try {
            // Every non-digit is stripped, so "faction_at_top_position_5" gives 5. Params with no
            // digits give an empty string, and a number too large for an int fails to parse; both
            // return null, which the caller shows as a space.
            pos = Integer.parseInt(arg.replaceAll("[\\D]", ""));
        } catch (NumberFormatException ignored) {
            return null;
        }
        IFactionsTop top = BeastFactions.getInstance().getInternalApi().getTop();
        return top.getFactionAtPos(pos);
    }

    @Override
    public String onPlaceholderRequest(Player player, Player otherPlayer, String params) {
        // Both players are resolved, and the relation is read from the first player's side toward
        // the second.
        IFPlayer fPlayer = BeastFactions.getInstance().getInternalApi().getFPlayer(player);
        IFPlayer otherFPlayer = BeastFactions.getInstance().getInternalApi().getFPlayer(otherPlayer);
        if (params.equalsIgnoreCase("relation")) {
            return "" + fPlayer.getRelationWith(otherFPlayer).getNameWithColor();
        }
        return null;
    }

}
