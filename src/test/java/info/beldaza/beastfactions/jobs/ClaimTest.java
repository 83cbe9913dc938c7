/*
 * Checks the claiming commands end to end. It runs them as a joined player, moves that player
 * between chunks, and reads back both the messages received and the ClaimsData file. One test
 * claims land with claim, multiclaim, claimat and autoclaim, then unclaims part of it and proves
 * the remainder survives a restart. The other sets two factions against power limits, the default
 * factions and an armed unclaimall confirmation. Positions are block coordinates, so 16 blocks on
 * x reach the next chunk.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 10: /f claim, unclaim, unclaimall, multiclaim, multiunclaim, autoclaim and claimat; claims
 * are kept in DataFiles/ClaimsData.
 */
public class ClaimTest extends PluginTestBase {

    /** How many claims the faction named has stored. */
    private int storedClaims(String faction) throws Exception {
        // Counts occurrences of the quoted key by splitting on it. Text holding it three times
        // splits into four pieces, giving 3; text without it gives one piece and 0.
        return stored("ClaimsData", faction).split("\"fChunk\"").length - 1;
    }

    @Test
    public void claimCommandsChangeAndStoreTheLand() throws Exception {
        join("Steve");
        run("Steve", "/f create Vikings");
        assertReceived(run("Steve", "/f claim"), text("claim", "success-message", "faction_name_color_formatted", "Wilderness"));
        assertReceived(run("Steve", "/f claim"), text("claim", "chunk-already-claimed"));
        server.move("Steve", 40, 64, 0);
        // Forty ticks pass so the multiclaim can finish and report; it claims 4 new chunks around
        // chunk (2, 0).
        List<String> got = runFor("Steve", "/f claim 2", 40);
        assertReceived(got, text("multiclaim", "multi-claim-started"));
        assertReceived(got, text("multiclaim", "multi-claimed", "claimed", "4"));
        server.move("Steve", 500, 64, 500);
        assertReceived(runFor("Steve", "/f multiclaim 1", 20), text("multiclaim", "multi-claimed", "claimed", "1"));
        assertReceived(run("Steve", "/f claimat 10 10"), text("claimat", "claimed"));
        server.move("Steve", 200, 64, 200);
        got = run("Steve", "/f autoclaim");
        assertReceived(got, text("autoclaim", "start-autoclaiming"));
        assertReceived(got, text("claim", "success-message", "faction_name_color_formatted", "Wilderness"));
        server.move("Steve", 220, 64, 200);
        server.settle();
        assertReceived(run("Steve", "/f autoclaim"), text("autoclaim", "stop-autoclaiming"));
        // Nine claims so far: 1 at spawn, 4 from the radius-2 claim, 1 at (500, 500), 1 via
        // claimat, 1 when autoclaim starts at (200, 200), and 1 more when the move to x = 220
        // crosses into the next chunk.
        assertEquals(9, storedClaims("Vikings"));

        // Steve still stands at x = 220, so the chunk autoclaim took last is freed, leaving 8; the
        // second unclaim finds it already gone.
        assertReceived(run("Steve", "/f unclaim"), text("unclaim", "land-unclaimed"));
        assertReceived(run("Steve", "/f unclaim"), text("unclaim", "not-your-land"));
        server.move("Steve", 40, 64, 0);
        assertReceived(run("Steve", "/f multiunclaim 2"), text("multiunclaim", "multi-unclaimed", "claimed", "4"));
        // The multiunclaim frees the 4 chunks around x = 40, leaving 8 - 4 = 4.
        assertEquals(4, storedClaims("Vikings"));

        // After the restart the claims are loaded again from disk, so spawn's chunk is still
        // taken.
        restart();
        join("Steve");
        assertReceived(run("Steve", "/f claim"), text("claim", "chunk-already-claimed"));
        // The first unclaimall only arms the confirmation; waiting a single tick keeps it from
        // lapsing before the second call.
        assertReceived(runFor("Steve", "/f unclaimall", 1), text("unclaimall", "confirm-button"));
        assertReceived(runFor("Steve", "/f unclaimall", 1), text("unclaimall", "unclaimed-all-land"));
        assertEquals(0, storedClaims("Vikings"));
    }

    /**
     * Power caps claims (a multiclaim stops at it, autoclaim is refused); a faction's land is taken
     * only once it holds more claims than its power; Warzone land never.
     */
    @Test
    public void claimsFollowPowerAndOverclaimRules() throws Exception {
        join("Steve");
        join("Alex");
        run("Steve", "/f create Vikings");
        run("Alex", "/f create Saxons");
        run("Steve", "/f claim");
        // Vikings hold one claim and have enough power, so their land can't be taken; the message
        // names the current owner.
        assertReceived(run("Alex", "/f claim"), text("claim", "faction-has-enough-power", "faction_name_color_formatted", "Vikings"));
        assertReceived(run("Alex", "/f claim xyz"), text("claim", "faction-has-enough-power", "faction_name_color_formatted", "Vikings"));
        // With the argument xyz, both players get the same result as a plain claim.
        assertReceived(run("Steve", "/f claim xyz"), text("claim", "chunk-already-claimed"));
        server.op("Steve");
        server.move("Steve", 100, 64, 0);
        server.move("Alex", 100, 64, 0);
        // As an operator, Steve can claim for the default factions; Alex is refused on Warzone
        // land, and again after Safezone takes the same chunk.
        run("Steve", "/f claim Warzone");
        assertReceived(run("Alex", "/f claim"), text("claim", "faction-has-enough-power", "faction_name_color_formatted", "Warzone"));
        run("Steve", "/f claim Safezone");
        assertReceived(run("Alex", "/f claim"), text("claim", "faction-has-enough-power", "faction_name_color_formatted", "Safezone"));

        server.move("Steve", 0, 64, 0);
        // Two deaths drop Vikings' power below their one claim. A new claim and autoclaim are then
        // refused at x = 300, and Alex can now take spawn's chunk, leaving Vikings with none.
        server.die("Steve");
        server.die("Steve");
        server.move("Steve", 300, 64, 0);
        assertReceived(run("Steve", "/f claim"), text("claim", "not-enough-power"));
        assertReceived(run("Steve", "/f autoclaim"), text("autoclaim", "not-enough-power-to-autoclaim"));
        server.move("Alex", 0, 64, 0);
        assertReceived(run("Alex", "/f claim"), text("claim", "success-message", "faction_name_color_formatted", "Vikings"));
        assertEquals(0, storedClaims("Vikings"));

        server.move("Alex", 800, 64, 800);
        // Saxons gain 9 chunks around (800, 800) on top of the spawn chunk, so 10 are stored.
        assertReceived(runFor("Alex", "/f multiclaim 4", 80), text("multiclaim", "multi-claimed", "claimed", "9"));
        assertEquals(10, storedClaims("Saxons"));
        server.move("Steve", 800, 64, 800);
        runFor("Steve", "/f multiunclaim 2 Safezone", 20);
        // (800, 800) lies in chunk (50, 50), since 800 / 16 = 50; that chunk still shows Saxons
        // after the Safezone multiunclaim.
        assertReceivedContaining(run("Steve", "/f map"), "( 50, 50 )  Saxons");
        server.move("Steve", 300, 64, 0);

        // Another faction's land is unclaimed only where it stands; a confirmation armed for one
        // faction does not confirm unclaiming another.
        assertReceived(run("Steve", "/f unclaim Saxons"), text("unclaim", "not-your-land"));
        // Arms the confirmation for Steve's own faction, which the next call naming Saxons must
        // not use.
        runFor("Steve", "/f unclaimall", 1);
        assertReceived(runFor("Steve", "/f unclaimall Saxons", 1), text("unclaimall", "confirm-button"));
        assertEquals(10, storedClaims("Saxons"));
    }
}
