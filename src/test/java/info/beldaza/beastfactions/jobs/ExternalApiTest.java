/*
 * Drives the API object that other plugins obtain from the plugin instance. Look-ups of a player
 * by object, name or unique id, and of a faction by name or id, all agree on one faction. Claims
 * made through the API, synchronously by location and asynchronously by chunk, are read back after
 * a restart together with a command claim.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.PluginTestBase;
import info.beldaza.beastfactions.api.IExternalAPI;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Job 26: the API for other plug-ins: player and faction look-ups, the faction at a place, claiming for a
 * faction and the top.
 */
public class ExternalApiTest extends PluginTestBase {

    @Test
    public void apiLooksUpClaimsForAFactionAndReadsTheTop() {
        StandInPlayer steve = join("Steve");
        found("Vikings", "Steve");
        run("Steve", "/f claim");
        // Ticks pass so the claim, and then the placed block, are processed before the top is
        // read.
        server.advance(20);
        server.placeBlock("Steve", 1, 64, 1, "hopper");
        server.advance(1);
        IExternalAPI api = BeastFactions.getInstance().getExternalApi();
        IFaction vikings = api.getFaction("Vikings");
        assertEquals(vikings.getId(), api.getPlayer(steve).getFaction().getId());
        assertEquals(vikings.getId(), api.getPlayer("Steve").getFaction().getId());
        assertEquals(vikings.getId(), api.getPlayer(steve.getUniqueId()).getFaction().getId());
        assertEquals("Vikings", api.getFaction(vikings.getId()).getName());
        // An unknown name yields null rather than an error.
        assertNull(api.getFaction("Nobody"));

        World world = server.getWorld("world");
        api.claimForFaction(vikings, new Location(world, 100, 64, 100));
        api.asyncClaimForFaction(vikings, world.getChunkAt(-5, -5));
        assertEquals(1, api.getTop().getPositionOfFaction(vikings));
        assertEquals(20000.0, api.getTop().getEntityColl(vikings).getTotalValue(), 0);

        restart();
        // The restart builds a new plugin instance, so the API and the world are fetched again.
        api = BeastFactions.getInstance().getExternalApi();
        world = server.getWorld("world");
        // (100, 64, 100) lies in chunk (6, 6). The API claims, the command claim at chunk (0, 0)
        // and chunk (-5, -5) all persist, while an unclaimed place maps to the factionless
        // faction.
        assertEquals("Vikings", api.getFactionAt(new Location(world, 100, 64, 100)).getName());
        assertEquals("Vikings", api.getFactionAt(world.getChunkAt(-5, -5)).getName());
        assertEquals("Vikings", api.asyncGetFactionAt(world.getChunkAt(0, 0)).getName());
        assertEquals(api.getFactionlessFaction().getName(), api.getFactionAt(new Location(world, 500, 64, 500)).getName());
    }
}
