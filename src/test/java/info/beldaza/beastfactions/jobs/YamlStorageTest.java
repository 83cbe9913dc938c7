/*
 * Checks that YAML storage carries a faction, its player, claims and top data across restarts as
 * one file per record. It also checks that faction ids keep counting after a restart and that
 * names, including a rename, are found without regard to case.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Job 21: in YAML mode factions, players, claims, top and progress survive a restart; faction ids
 * and names after a restart.
 */
public class YamlStorageTest extends PluginTestBase {

    @Test
    public void factionPlayerClaimTopAndProgressSurviveRestart() {
        // The messages seen before the restart are the baseline that must be repeated after it.
        List<List<String>> seen = storeVikings();
        restart();
        assertVikingsKept(seen);
        String steve = server.player("Steve").getUniqueId().toString();
        // The first faction's records are all filed under id 2.
        for (String file : new String[]{"FactionData/2", "FactionPlayers/" + steve, "ClaimsData/2", "TopData/2", "TopProgress/2"}) {
            assertTrue(file, new File(dataFolder(), "DataFiles/" + file + ".yml").isFile());
        }
    }

    @Test
    public void nextIdAndNamesAfterRestart() {
        join("Steve");
        run("Steve", "/f create Vikings");
        restart();
        join("Steve");
        join("Alex");
        run("Alex", "/f create Danes");
        // Danes gets id 3, so the id counter resumed after the restart instead of starting over.
        assertTrue(new File(dataFolder(), "DataFiles/FactionData/3.yml").isFile());
        // Lower-case vikings still finds Vikings.
        assertReceived(run("Alex", "/f show vikings"), "Faction: Vikings");
        run("Steve", "/f rename Norse");
        // After the rename, the old name no longer resolves.
        assertReceived(run("Alex", "/f show Vikings"), text("show", "faction-does-not-exist", "faction_name", "Vikings"));

        restart();
        join("Alex");
        assertReceived(run("Alex", "/f show norse"), "Faction: Norse");
        assertReceived(run("Alex", "/f show"), "Faction: Danes");
    }
}
