/*
 * Checks faction creation and the two-step disband through commands, judging the outcome by the
 * messages received and the files in the DataFiles subfolders. Creating a faction writes one file
 * each to FactionData, ClaimsData and TopData, and a confirmed disband removes all three.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 3: /f create and /f disband, confirmed by a second call within 20 s.
 */
public class CreateDisbandTest extends PluginTestBase {

    private String[] files(String folder) {
        // Lists the entry names in a DataFiles subfolder under the plugin's data folder.
        return new File(dataFolder(), "DataFiles/" + folder).list();
    }

    @Test
    public void createThenConfirmedDisbandRemovesTheData() throws Exception {
        join("Steve");
        assertReceived(run("Steve", "/f create Vikings"), text("create", "success-message", "faction_name", "Vikings"));
        assertEquals(1, files("FactionData").length);
        assertNotNull(stored("FactionData", "Vikings"));
        assertEquals(1, files("ClaimsData").length);
        assertEquals(1, files("TopData").length);

        // A tick only: settling would wait out the 20 s confirmation.
        assertReceived(runFor("Steve", "/f disband", 1), text("disband", "click-to-confirm-disband-message"));
        // The second call inside the confirmation window disbands the faction and tells both the
        // player and the whole server.
        List<String> got = runFor("Steve", "/f disband", 1);
        assertReceived(got, text("disband", "success-message"));
        assertReceived(got, text("disband", "broadcast-whole-server-message", "faction_name", "Vikings", "player_name", "Steve"));
        assertEquals(0, files("FactionData").length);
        assertEquals(0, files("ClaimsData").length);
        assertEquals(0, files("TopData").length);
    }

    /** Names are unique and 4 to 16 characters long; a player already in a faction can't found another. */
    @Test
    public void createRefusesTakenOrBadNamesAndMembers() {
        join("Steve");
        join("Alex");
        run("Steve", "/f create Vikings");
        assertReceived(run("Alex", "/f create Vikings"), text("create", "faction-already-exists", "faction_name", "Vikings"));
        // "Abc" has 3 characters and "SeventeenLetters1" has 17, each just outside the 4 to 16
        // range; a missing name fails the same way.
        assertReceived(run("Alex", "/f create Abc"), text("create", "wrong-name-format"));
        assertReceived(run("Alex", "/f create"), text("create", "wrong-name-format"));
        assertReceived(run("Alex", "/f create SeventeenLetters1"), text("create", "wrong-name-format"));
        assertReceived(run("Steve", "/f create Norse"), text("create", "you-already-have-faction"));
        // "Rome" has exactly 4 characters, the lower limit, and Alex has no faction yet.
        assertReceived(run("Alex", "/f create Rome"), text("create", "success-message", "faction_name", "Rome"));
        assertEquals(2, files("FactionData").length);
    }

    /** A member without the DISBAND permission is refused; the confirmation lapses after 20 s. */
    @Test
    public void disbandNeedsPermissionAndLapses() {
        join("Steve");
        join("Bob");
        found("Vikings", "Steve", "Bob");
        assertReceived(run("Bob", "/f disband"), text("disband", "no-permission-message"));
        runFor("Steve", "/f disband", 1);
        // 20 * 20 ticks is 20 s at 20 ticks per second, so the armed confirmation lapses and the
        // next call asks again instead of disbanding.
        server.advance(20 * 20);
        assertReceived(run("Steve", "/f disband"), text("disband", "click-to-confirm-disband-message"));
        assertEquals(1, files("FactionData").length);
    }
}
