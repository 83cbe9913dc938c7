package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 22: in SQL mode (the local MariaDB) factions, players, claims, top and progress survive a
 * restart, and the next faction id follows the stored ones.
 */
public class SqlStorageTest extends PluginTestBase {

    @Before
    @Override
    public void startServer() throws Exception {
        // true starts the plug-in in SQL mode.
        prepareMySql(true);
        super.startServer();
    }

    @Test
    public void factionPlayerClaimTopAndProgressSurviveRestart() throws Exception {
        List<List<String>> seen = storeVikings();
        restart();
        assertVikingsKept(seen);
        join("Alex");
        run("Alex", "/f create Danes");
        // Danes takes the next id after the stored Vikings.
        assertEquals("1 Vikings, 2 Danes", rows("SELECT id, name FROM factions ORDER BY id"));
        // Alex is new and has the starting power of 10.
        assertEquals("Steve 5 1, Alex 10 2", rows("SELECT name, power, faction_id FROM players ORDER BY id"));
        assertEquals("1, 2", rows("SELECT faction_id FROM claims ORDER BY faction_id"));
        assertEquals("1, 2", rows("SELECT id FROM top ORDER BY id"));
        // There is one progress record.
        assertEquals("1", rows("SELECT id FROM top_progress"));

        // A disbanded faction's claims go with it.
        runFor("Alex", "/f disband", 1);
        runFor("Alex", "/f disband", 1);
        server.settle();
        // Only the Vikings' claim is left.
        assertEquals("1", rows("SELECT faction_id FROM claims ORDER BY faction_id"));
    }
}
