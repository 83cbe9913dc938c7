package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 21: in YAML mode factions, players, claims, top and progress survive a restart; faction ids
 * and names after a restart.
 */
public class YamlStorageTest extends PluginTestBase {

    @Test
    public void factionPlayerClaimTopAndProgressSurviveRestart() {
        join("Steve");
        server.op("Steve");
        run("Steve", "/f create Vikings");
        run("Steve", "/f claim");
        server.placeBlock("Steve", 1, 64, 1, "diamond_block");
        run("Steve", "/f top save");
        server.die("Steve");
        List<String> show = run("Steve", "/f show");
        List<String> power = run("Steve", "/f power");
        List<String> top = run("Steve", "/f top Vikings");
        List<String> progress = run("Steve", "/f top progress 1");
        assertReceivedContaining(top, "2000");

        restart();
        join("Steve");
        server.op("Steve");
        assertEquals(show, run("Steve", "/f show"));
        assertEquals(power, run("Steve", "/f power"));
        assertEquals(top, run("Steve", "/f top Vikings"));
        assertEquals(progress, run("Steve", "/f top progress 1"));
        assertReceived(run("Steve", "/f claim"), text("claim", "chunk-already-claimed"));
        String steve = server.player("Steve").getUniqueId().toString();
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
        assertTrue(new File(dataFolder(), "DataFiles/FactionData/3.yml").isFile());
        assertReceived(run("Alex", "/f show vikings"), "Faction: Vikings");
        run("Steve", "/f rename Norse");
        assertReceived(run("Alex", "/f show Vikings"), text("show", "faction-does-not-exist", "faction_name", "Vikings"));

        restart();
        join("Alex");
        assertReceived(run("Alex", "/f show norse"), "Faction: Norse");
        assertReceived(run("Alex", "/f show"), "Faction: Danes");
    }
}
