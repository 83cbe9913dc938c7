/*
 * Plays out faction warps through chat commands and checks the keyed messages that come back. The
 * first test shows that warps set in claimed land are kept through a restart. They are listed with
 * clickable entries and reached after a warm-up announced as 5, either by name or from the GUI.
 * The second test shows that a member also needs the warp's own permission, and covers duplicate
 * names, removal, land outside the faction and the empty GUI.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 15: /f warp create|update|remove|list|&lt;name&gt; with a warm-up and a permission per warp, and the
 * warps GUI.
 */
public class WarpTest extends PluginTestBase {

    @Test
    public void warpsAreCreatedListedAndReachedAfterARestart() {
        join("Steve");
        found("Vikings", "Steve");
        run("Steve", "/f claim");
        assertReceived(run("Steve", "/f warp create Base"), text("warp", "warp-created"));
        // Farm is created at x 3 and then moved to x 6, so the later position check can tell an
        // update from the first placement.
        server.move("Steve", 3, 64, 3);
        run("Steve", "/f warp create Farm");
        server.move("Steve", 6, 64, 6);
        assertReceived(run("Steve", "/f warp update Farm"), text("warp", "warp-updated"));

        // Everything after this line must come from stored data, since the warps were set before
        // the restart.
        restart();
        StandInPlayer steve = join("Steve");
        List<String> list = run("Steve", "/f warp list");
        assertReceived(list, text("warp", "list-command-header", "faction_name", "Vikings"));
        assertReceived(list, text("warp", "warp-list-format", "warp_name", "Farm"));
        // The list entries carry click commands of the form /f warp <name>, so Base is reachable
        // from the list even though only Farm's line is checked.
        assertTrue(steve.getClickCommands().contains("/f warp Base"));
        // Only the warm-up notice may arrive at first; the teleport message must wait until the
        // warm-up has run out.
        assertReceived(runFor("Steve", "/f warp Farm", 1), text("warp", "starting-warp-warmup", "time", "5"));
        server.advance(110);
        assertReceived(received(steve), text("warp", "teleported-to-warp", "warp_name", "Farm"));
        // An x of 6 shows the teleport used Farm's updated spot, not the 3 it was created at.
        assertEquals(6, steve.getLocation().getX(), 0);

        // The GUI lists the warps; a click on one starts its warm-up.
        run("Steve", "/f warp");
        // The name of slot 0 is read instead of assumed, so the check does not depend on the order
        // in which the GUI lists Base and Farm.
        String clicked = plain(steve.getOpenInventory().getTopInventory().getItem(0).getItemMeta().getDisplayName());
        // This clears the earlier teleport message so that it cannot satisfy the next assertion.
        steve.clearReceived();
        server.click("Steve", 0);
        server.settle();
        assertReceived(received(steve), text("warp", "teleported-to-warp", "warp_name", clicked));
    }

    /** A member needs the warp's own permission; names are unique, in own land, and must exist. */
    @Test
    public void warpsNeedTheirPermissionAndValidNames() {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve", "Alex");
        run("Steve", "/f claim");
        run("Steve", "/f warp create Farm");
        assertReceived(run("Steve", "/f warp create Farm"), text("warp", "warp-already-exists"));
        run("Steve", "/f perms addtorole member USEWARPS");
        // USEWARPS given to the member role is not enough on its own; the warp named Farm must
        // also be granted.
        assertReceived(run("Alex", "/f warp Farm"), text("warp", "no-permission-message"));
        assertReceived(run("Steve", "/f perms addtoplayer Alex Farm"),
                text("permission", "permission-added-to-player", "player_name", "Alex", "permission", "Farm"));
        assertReceived(runFor("Alex", "/f warp Farm", 1), text("warp", "starting-warp-warmup", "time", "5"));
        // A second request while the first warm-up is still pending is refused rather than
        // restarted.
        assertReceived(runFor("Alex", "/f warp Farm", 1), text("warp", "warmup-running"));

        assertReceived(run("Steve", "/f warp remove Farm"), text("warp", "warp-removed"));
        assertReceived(run("Steve", "/f warp Farm"), text("warp", "warp-does-not-exist"));
        server.move("Steve", 40, 64, 40);
        // Steve now stands on land his faction does not own, so warp creation there is refused.
        assertReceived(run("Steve", "/f warp create Far"), text("warp", "not-your-faction"));
        // Farm is removed and Far was refused, so the GUI has nothing to show.
        assertReceived(run("Steve", "/f warp"), text("warp", "no-available-warps"));
    }
}
