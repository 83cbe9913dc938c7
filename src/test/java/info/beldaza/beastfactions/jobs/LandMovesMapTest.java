/*
 * Checks what a player sees when moving between claimed and unclaimed chunks, and the map-style
 * commands. Each move is followed by a settle or by ticks, so the movement handling runs before
 * messages are read. Map rows name a chunk as ( x, z ) with its owner. Particle records are read
 * as strings to check the outline that /f seechunk draws.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 12: entering claimed land shows its message and title; /f map [auto], /f seechunk,
 * /f corners [world] and /f near.
 */
public class LandMovesMapTest extends PluginTestBase {

    private static final String MESSAGES = "Configuration.Messages.";

    /** The chunk limits Steve was shown in the last second. */
    private String lastParticles() {
        // 20 ticks is one second; the last record is the newest outline.
        server.advance(20);
        List<StandInPlayer.Particles> shown = server.player("Steve").getParticles();
        return shown.get(shown.size() - 1).toString();
    }

    @Test
    public void movesShowTheLandAndMapCommandsAnswer() {
        join("Steve");
        join("Bob");
        join("Alex");
        found("Vikings", "Steve", "Bob");
        run("Steve", "/f claim");
        // Alex first steps out to x = 100 and his messages are cleared, so the move back into
        // chunk (0, 0) is a fresh entry.
        server.move("Alex", 100, 64, 0);
        server.player("Alex").clearReceived();
        server.move("Alex", 5, 64, 5);
        server.settle();
        List<String> got = received(server.player("Alex"));
        assertReceived(got, mainText(MESSAGES + "entered-faction-message", "faction_name_color_formatted", "Vikings"));
        assertReceived(got, mainText(MESSAGES + "title-entering-claims", "faction_name_color_formatted", "Vikings"));

        assertReceivedContaining(run("Steve", "/f map"), "( 0, 0 )  Vikings");
        got = run("Steve", "/f map auto");
        assertReceived(got, text("map", "auto-update-map-enabled"));
        assertReceivedContaining(got, "( 0, 0 )  Vikings");
        server.move("Steve", 40, 64, 0);
        server.settle();
        // With the auto map on, moving to x = 40 redraws the map for chunk (2, 0), which is still
        // Wilderness.
        assertReceivedContaining(received(server.player("Steve")), "( 2, 0 )  Wilderness");
        assertReceived(run("Steve", "/f map auto"), text("map", "auto-update-map-disabled"));
        server.player("Steve").clearReceived();
        server.move("Steve", 60, 64, 0);
        server.settle();
        // From x = 40 to 60 is chunk 2 to chunk 3, both unclaimed, and the auto map is off, so
        // nothing arrives.
        assertTrue(received(server.player("Steve")).isEmpty());

        assertReceived(run("Steve", "/f seechunk"), text("seechunk", "started-seeing-chunk"));
        // At x = 60 the chunk is 3, spanning blocks 48 to 64 (3 * 16 to 4 * 16); z = 0 lies in
        // 0..16.
        assertEquals("[particles] FLAME x 48..64 y 64 z 0..16 (64)", lastParticles());
        server.move("Steve", 20, 64, 5);
        // At (20, 5) the chunk is 1, so the outline moves to x 16..32.
        assertEquals("[particles] FLAME x 16..32 y 64 z 0..16 (64)", lastParticles());
        assertReceived(run("Steve", "/f seechunk"), text("seechunk", "stopped-seeing-chunk"));
        int shown = server.player("Steve").getParticles().size();
        server.advance(40);
        // Once seechunk has stopped, 40 more ticks add no records.
        assertEquals(shown, server.player("Steve").getParticles().size());
        assertReceived(run("Steve", "/f corners world"), text("corners", "header-message", "world_name", "world"));
        assertReceived(run("Steve", "/f corners nowhere"), text("corners", "world-not-found", "world_name", "nowhere"));
        assertReceivedContaining(run("Steve", "/f near"), "Bob");
        server.move("Bob", 1000, 64, 0);
        // Alex still stands a few blocks away, yet the answer turns on Bob alone: with Bob 1000
        // blocks off, none are near.
        assertReceived(run("Steve", "/f near"), text("near", "no-near-players"));
    }

    /** Crossing into a chunk of the same owner shows nothing; stepping out shows the leave message and title. */
    @Test
    public void onlyAChangeOfOwnerIsShown() {
        join("Steve");
        join("Alex");
        run("Steve", "/f create Vikings");
        run("Steve", "/f claim");
        server.move("Steve", 20, 64, 0);
        run("Steve", "/f claim");
        server.player("Alex").clearReceived();
        // x = 20 is chunk 1, claimed along with chunk 0, so the owner doesn't change and Alex gets
        // nothing.
        server.move("Alex", 20, 64, 0);
        server.settle();
        assertTrue(received(server.player("Alex")).isEmpty());
        // x = 40 is chunk 2, which is unclaimed, so the leave message and title follow.
        server.move("Alex", 40, 64, 0);
        server.settle();
        List<String> got = received(server.player("Alex"));
        assertReceived(got, mainText(MESSAGES + "left-faction-message", "faction_name_color_formatted", "Vikings"));
        assertReceived(got, mainText(MESSAGES + "title-leaving-claims", "faction_name_color_formatted", "Vikings"));

        // A multiunclaim elsewhere tells nobody in the land that stays.
        server.move("Alex", 20, 64, 0);
        server.move("Steve", 500, 64, 500);
        server.settle();
        server.player("Alex").clearReceived();
        // Steve stands at (500, 500), far from chunk 1 where Alex waits.
        run("Steve", "/f multiunclaim 1");
        assertTrue(received(server.player("Alex")).isEmpty());
    }
}
