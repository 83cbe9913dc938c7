/*
 * Checks /f migrate in both directions against a database prepared before each start. Data stored
 * in YAML is copied to SQL with one confirmation per data kind, and the main config's
 * use-mysql-mode is turned on; after a restart the same data is read from SQL. New data is then
 * added. The migration back to YAML is refused while a second player is online, runs once only
 * Alex is left, and turns the mode off. A last migration and restart must leave the progress
 * record list exactly as before.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 22: /f migrate copies the data from YAML to SQL and back, and switches the mode for the next
 * start.
 */
public class MigrateTest extends PluginTestBase {

    @Before
    @Override
    public void startServer() throws Exception {
        // The database is prepared before the base class starts the plug-in, so it is ready when
        // the plug-in loads.
        prepareMySql(false);
        super.startServer();
    }

    @Test
    public void migrateCopiesDataBothWaysAndSwitchesMode() throws Exception {
        List<List<String>> seen = storeVikings();
        List<String> got = run("Steve", "/f migrate");
        assertReceived(got, text("migrate", "converting-data-to-sql"));
        for (String data : new String[]{"factions", "players", "claims", "top", "top-progress"}) {
            assertReceived(got, text("migrate", data + "-data-migrated"));
        }
        assertTrue(mainConfig().getBoolean("use-mysql-mode"));

        restart();
        assertVikingsKept(seen);
        assertEquals("2 Vikings", rows("SELECT id, name FROM factions"));
        join("Alex");
        server.op("Alex");
        run("Alex", "/f create Danes");
        server.move("Alex", 40, 64, 40);
        run("Alex", "/f claim");
        server.placeBlock("Alex", 41, 64, 41, "gold_block");
        run("Alex", "/f top save");
        assertReceived(run("Alex", "/f migrate"), text("migrate", "server-must-be-empty"));
        server.quit("Steve");
        assertReceived(run("Alex", "/f migrate"), text("migrate", "convert-data-to-yml"));
        assertFalse(mainConfig().getBoolean("use-mysql-mode"));

        restart();
        join("Alex");
        assertReceivedContaining(run("Alex", "/f show"), "Land / Power / MaxPower: 1/10/10");
        assertReceivedContaining(run("Alex", "/f top Danes"), "Danes  - 1000");
        // Only the header text before its first {placeholder} is compared, since the rest is
        // filled in at run time.
        assertReceivedContaining(run("Alex", "/f top progress 1"), text("top", "old-status-header-message").split("\\{")[0]);
        assertReceivedContaining(run("Alex", "/f show Vikings"), "Owner: Steve");

        // Migrated again, the rows SQL already holds are updated.
        server.op("Alex");
        run("Alex", "/f top save");
        List<String> records = run("Alex", "/f top progress recordlist");
        run("Alex", "/f migrate");
        restart();
        join("Alex");
        assertEquals(records, run("Alex", "/f top progress recordlist"));
    }
}
