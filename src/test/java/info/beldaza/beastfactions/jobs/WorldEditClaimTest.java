/*
 * Checks that /f weclaim refuses a player without the claim permission, an unknown target faction
 * and a selection not aligned to chunk edges. It also checks that a valid selection claims exactly
 * the chunks it covers for the player's faction, which then leads /f top.
 */
package info.beldaza.beastfactions.jobs;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.PluginTestBase;
import info.beldaza.beastfactions.api.IExternalAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Job 24: /f weclaim claims the chunks of the player's WorldEdit selection.
 */
public class WorldEditClaimTest extends PluginTestBase {

    @Test
    public void weclaimClaimsTheSelectedChunks() {
        StandInPlayer alex = join("Alex");
        found("Saxons", "Alex");
        // The block sits in chunk (2, 2), which the valid selection later claims; the final /f top
        // value is read only after that claim.
        server.placeBlock("Alex", 33, 64, 33, "diamond_block");
        server.advance(1);
        World world = server.getWorld("world");
        WorldEditPlugin worldEdit = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
        // X runs from 32 to 63 and z from 32 to 47, which is chunks 2 to 3 by chunk 2, exactly 2
        // whole chunks.
        worldEdit.setSelection(alex, new Location(world, 32, 0, 32), new Location(world, 63, 255, 47));
        assertReceived(run("Alex", "/f weclaim"), text("weclaim", "no-permission-message"));
        server.addPermission("Alex", "beastfactions.worldedit.claim");
        assertReceived(run("Alex", "/f weclaim Nobody"), text("weclaim", "faction-does-not-exist"));
        // X now ends at 60, short of chunk 3's last block at 63, so the box no longer covers whole
        // chunks.
        worldEdit.setSelection(alex, new Location(world, 32, 0, 32), new Location(world, 60, 255, 47));
        assertReceived(run("Alex", "/f weclaim"), text("weclaim", "invalid-selection"));

        worldEdit.setSelection(alex, new Location(world, 32, 0, 32), new Location(world, 63, 255, 47));
        // The count of 2 matches the two chunks worked out from the corners.
        assertReceived(run("Alex", "/f weclaim"), text("multiclaim", "multi-claimed", "claimed", "2"));
        server.advance(40);
        IExternalAPI api = BeastFactions.getInstance().getExternalApi();
        assertEquals("Saxons", api.getFactionAt(new Location(world, 40, 64, 40)).getName());
        assertEquals("Saxons", api.getFactionAt(new Location(world, 60, 64, 40)).getName());
        // A z of 50 falls in chunk 3, beyond the selection's last z of 47, so that land stays
        // Wilderness.
        assertEquals("Wilderness", api.getFactionAt(new Location(world, 40, 64, 50)).getName());
        assertReceived(run("Alex", "/f top"), text("top", "top-slot-format", "position", "1",
                "faction_name", "Saxons", "value", "2000.0"));
    }
}
