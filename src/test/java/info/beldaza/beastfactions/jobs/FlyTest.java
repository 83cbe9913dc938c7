/*
 * Checks faction flight. Claiming land turns flight on where the player stands, /f fly toggles it,
 * and leaving own land or an enemy coming close turns it off. Each loss of flight announces a 20 s
 * spell, checked by falls before and after it ends.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 13: /f fly in the faction's own land; flight ends on leaving it, with a spell without fall
 * damage.
 */
public class FlyTest extends PluginTestBase {

    private static final String MESSAGES = "Configuration.Messages.";

    /**
     * Asserts the message announcing the fall-damage spell with its time of 20.
     */
    private void fallDamageSpell(List<String> got) {
        assertReceived(got, mainText("Configuration.Factions.Fly-Settings.fall-damage-disabled", "time", "20"));
    }

    @Test
    public void flyInOwnLandEndsOnLeavingIt() {
        join("Steve");
        run("Steve", "/f create Vikings");
        // Claiming the chunk the player stands in turns flight on at once, so the first /f fly
        // switches it off.
        assertReceived(run("Steve", "/f claim"), mainText(MESSAGES + "flight-autoenabled-while-entering-own-faction-land"));
        List<String> got = runFor("Steve", "/f fly", 1);
        assertReceived(got, text("fly", "flight-mode-disabled"));
        fallDamageSpell(got);
        assertReceived(runFor("Steve", "/f fly", 1), text("fly", "flight-mode-enabled"));
        assertTrue(server.player("Steve").getAllowFlight());

        server.player("Steve").clearReceived();
        // x = 40 is chunk 2, outside the claimed chunk 0; one tick lets the move be handled.
        server.move("Steve", 40, 64, 0);
        server.advance(1);
        got = received(server.player("Steve"));
        assertReceived(got, mainText(MESSAGES + "flight-disabled-due-leaving-faction-land"));
        fallDamageSpell(got);
        assertFalse(server.player("Steve").getAllowFlight());
        // While the spell holds, a fall of 5 returns false; after 20 * 20 = 400 ticks, which is 20
        // s, the same fall returns true.
        assertFalse(server.fall("Steve", 5));
        server.advance(20 * 20);
        assertTrue(server.fall("Steve", 5));
        assertReceived(run("Steve", "/f fly"), text("fly", "you-are-not-in-your-faction-land"));
    }

    /** An enemy close by refuses flight and ends a running one. */
    @Test
    public void nearbyEnemyStopsFlight() {
        join("Steve");
        join("Alex");
        // Alex starts 500 blocks away, so he is not near when flight turns on.
        server.move("Alex", 500, 64, 0);
        run("Steve", "/f create Vikings");
        run("Alex", "/f create Saxons");
        run("Steve", "/f claim");
        assertTrue(server.player("Steve").getAllowFlight());
        server.player("Steve").clearReceived();
        // Moving Alex to 20 blocks away brings him in range; settling lets the check run.
        server.move("Alex", 20, 64, 0);
        server.settle();
        assertReceived(received(server.player("Steve")), mainText(MESSAGES + "flight-disabled-due-nearby-player"));
        assertFalse(server.player("Steve").getAllowFlight());
        assertReceived(run("Steve", "/f fly"), text("fly", "nearby-players"));
    }
}
