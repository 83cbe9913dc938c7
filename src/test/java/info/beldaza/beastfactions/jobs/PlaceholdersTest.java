/*
 * Resolves the plug-in's PlaceholderAPI placeholders for a player with a faction, for one without,
 * and for no player at all. Before that, Steve's faction claims land and places a hopper.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Job 23: the PlaceholderAPI placeholders beastfactions_* and the relational one.
 */
public class PlaceholdersTest extends PluginTestBase {

    /**
     * Seven placeholders joined by | let one string compare all faction fields by position.
     */
    private static final String FACTION = "%beastfactions_player_faction%|%beastfactions_player_role%|"
            + "%beastfactions_faction_owner%|%beastfactions_faction_size%|%beastfactions_faction_claims%|"
            + "%beastfactions_faction_top_position%|%beastfactions_faction_top_value%";

    @Test
    public void placeholdersShowTheFactionTopAndRelation() {
        StandInPlayer steve = join("Steve");
        StandInPlayer alex = join("Alex");
        found("Vikings", "Steve");
        run("Steve", "/f claim");
        // Ticks pass after the claim and after the hopper so that both are counted before the
        // values are read.
        server.advance(20);
        server.placeBlock("Steve", 1, 64, 1, "hopper");
        server.advance(1);

        // The role prefix comes raw with its colour code, and 20000.0 is the hopper's value.
        assertEquals("Vikings|&6Admin|Steve|1|1|1|20000.0", PlaceholderAPI.setPlaceholders(steve, FACTION));
        // An empty second position gives a space, and an unknown name is left unreplaced.
        assertEquals("Vikings|Steve| |%beastfactions_nosuch%", PlaceholderAPI.setPlaceholders(steve,
                "%beastfactions_faction_at_top_position_1%|%beastfactions_faction_owner_at_top_position_1%|"
                        + "%beastfactions_faction_at_top_position_2%|%beastfactions_nosuch%"));
        // A leaderboard asks without a player.
        assertEquals("Vikings", PlaceholderAPI.setPlaceholders(null, "%beastfactions_faction_at_top_position_1%"));
        // Without a faction, the faction's fields are a space.
        assertEquals(" | | | | | | ", PlaceholderAPI.setPlaceholders(alex, FACTION));
        assertEquals("10", PlaceholderAPI.setPlaceholders(alex, "%beastfactions_player_power%"));

        assertEquals("Own-Faction", plain(PlaceholderAPI.setRelationalPlaceholders(steve, steve, "%rel_beastfactions_relation%")));
        // A player with no faction counts as Enemy to Steve.
        assertEquals("Enemy", plain(PlaceholderAPI.setRelationalPlaceholders(steve, alex, "%rel_beastfactions_relation%")));
    }
}
