package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.Location;
import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Job 14: /f sethome in the faction's land, /f home after a warm-up of 5 s, cancelled by moving.
 */
public class HomeTest extends PluginTestBase {

    @Test
    public void homeIsSetThenReachedAfterTheWarmUpAcrossARestart() {
        join("Steve");
        StandInPlayer carl = join("Carl");
        found("Vikings", "Steve", "Carl");
        run("Steve", "/f claim");
        // The home at 3, 5 lies in the claimed chunk 0, 0.
        server.move("Steve", 3, 64, 5);
        carl.clearReceived();
        assertReceived(run("Steve", "/f sethome"), text("sethome", "home-set"));
        assertReceived(received(carl), text("sethome", "broadcast-message", "player_name", "Steve"));

        // The home survives a restart.
        restart();
        StandInPlayer steve = join("Steve");
        server.move("Steve", 100, 64, 100);
        // The warm-up is 5 s, 100 ticks; after 90 Steve has not moved yet, and 20 more pass its
        // end.
        assertReceived(runFor("Steve", "/f home", 90), text("home", "starting-warmup", "time", "5"));
        assertEquals(100, steve.getLocation().getX(), 0);
        server.advance(20);
        assertReceived(received(steve), text("home", "done"));
        Location at = steve.getLocation();
        assertEquals(3, at.getX(), 0);
        assertEquals(5, at.getZ(), 0);
    }

    /** No home yet, a home outside own land, and a move during the warm-up are all refused. */
    @Test
    public void homeNeedsOwnLandAndAWarmUpWithoutMoving() {
        StandInPlayer steve = join("Steve");
        found("Vikings", "Steve");
        assertReceived(run("Steve", "/f home"), text("home", "home-not-set"));
        // No claim yet, so Steve stands outside his faction's land.
        assertReceived(run("Steve", "/f sethome"), text("sethome", "not-your-faction"));
        run("Steve", "/f claim");
        run("Steve", "/f sethome");
        server.move("Steve", 40, 64, 40);
        runFor("Steve", "/f home", 20);
        // A move of one block during the warm-up cancels it; settling runs past its end to show no
        // teleport follows.
        server.move("Steve", 41, 64, 40);
        server.settle();
        assertReceived(received(steve), text("home", "warmup-cancelled"));
        assertEquals(41, steve.getLocation().getX(), 0);
        // The cancelled warm-up is forgotten: a new one starts.
        assertReceived(runFor("Steve", "/f home", 1), text("home", "starting-warmup", "time", "5"));
    }
}
