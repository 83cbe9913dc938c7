/*
 * Builds factions with claimed land, valued blocks, stacked spawners and member balances, then
 * reads the ranking through /f top lines, hover texts and the top GUI. The expected totals imply a
 * hopper at 20000, each zombie spawner at 15000, a beacon at 10000, a diamond block at 2000, and
 * members' money at face value. Further tests follow value changes as blocks are placed, broken or
 * cancelled and as land changes hands. Others set prices by command into Factions-Top-Config.yml,
 * and save and read progress records both by command and on a timer.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.PluginTestBase;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.standin.StandInPlayer;
import org.bukkit.standin.StandInPlugins;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 19, 20 and 25: the factions top (valued blocks, stacked spawners and members' money; /f top, its GUI
 * and prices) and its progress records.
 */
public class TopTest extends PluginTestBase {

    /** A protection plug-in's handler, called after the plug-in's own: no block may be broken. */
    public static class NoBreaking implements Listener {
        /**
         * It is registered part-way through a test, so only breaks after that point are cancelled.
         */
        @EventHandler(priority = EventPriority.HIGH)
        public void onBreak(BlockBreakEvent event) {
            event.setCancelled(true);
        }
    }

    /**
     * The expected leaderboard line for one position.
     */
    private String slot(int position, String faction, String value) {
        return text("top", "top-slot-format", "position", position + "", "faction_name", faction, "value", value);
    }

    /** The hover texts of the rich messages the player received, colours removed. */
    private List<String> hovers(String name) {
        List<String> hovers = new ArrayList<>();
        // Each rich message must carry a hover event on its first component, or the lookup fails.
        for (StandInPlayer.Received r : server.player(name).getRichMessages()) {
            hovers.add(plain(TextComponent.toPlainText(r.getComponents()[0].getHoverEvent().getValue())));
        }
        return hovers;
    }

    @Test
    public void topRanksFactionsByBlocksStackedSpawnersAndMoney() {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve");
        // A stack of 3 zombie spawners already there is found when the chunk is claimed.
        server.placeBlock("Steve", 5, 64, 5, "spawner:ZOMBIE");
        // Sets the stack size at that spot to 3 before the claim, and the tick after lets the
        // placement be seen.
        StandInPlugins.setStackAmount(new Location(server.getWorld("world"), 5, 64, 5), 3);
        server.advance(1);
        run("Steve", "/f claim");
        server.advance(20);
        server.placeBlock("Steve", 1, 64, 1, "hopper");
        economy().setBalance(server.player("Steve"), 500);
        server.move("Alex", 40, 64, 40);
        found("Saxons", "Alex");
        run("Alex", "/f claim");
        server.advance(20);
        server.placeBlock("Alex", 41, 64, 41, "beacon");
        server.advance(1);

        List<String> got = run("Alex", "/f top");
        assertReceived(got, text("top", "header", "actual_page", "1", "max_pages", "1"));
        // 3 × 15000 for the spawners + 20000 for the hopper + Steve's 500 = 65500.0; the Saxons'
        // beacon alone is 10000.0.
        assertReceived(got, slot(1, "Vikings", "65500.0"));
        assertReceived(got, slot(2, "Saxons", "10000.0"));
        // Naming a faction gives only that faction's line.
        assertEquals(Collections.singletonList(slot(1, "Vikings", "65500.0")), run("Alex", "/f top Vikings"));
        String hover = hovers("Alex").get(0);
        // The hover of the first line breaks the total down by spawner, block and money.
        assertTrue(hover, hover.contains("ZOMBIE spawners: 3") && hover.contains("HOPPER blocks: 1")
                && hover.contains("Players money: 500.0"));

        run("Alex", "/f top gui");
        Inventory gui = server.player("Alex").getOpenInventory().getTopInventory();
        // The GUI lists factions in ranking order from slot 0.
        assertTrue(gui.getItem(0).getItemMeta().getDisplayName().endsWith("Vikings"));
        assertTrue(gui.getItem(1).getItemMeta().getDisplayName().endsWith("Saxons"));
        assertReceived(run("Alex", "/f top Nobody"), text("top", "format"));
        // A name that is no faction and a page past the single page both fall back to the format
        // message.
        assertReceived(run("Alex", "/f top 2"), text("top", "format"));

        // The stand-in world keeps no blocks: the spawner's record outlives its stack and counts as one.
        restart();
        join("Alex");
        // 35000.0 is one 15000 spawner + the 20000 hopper, and Steve's 500 is not in the total.
        assertReceived(run("Alex", "/f top"), slot(1, "Vikings", "35000.0"));
    }

    @Test
    public void stackedSpawnersCountThroughEpicSpawnersWithoutWildStacker() {
        stopServer();
        start("WildStacker");
        join("Steve");
        found("Vikings", "Steve");
        server.placeBlock("Steve", 5, 64, 5, "spawner:ZOMBIE");
        StandInPlugins.setStackAmount(new Location(server.getWorld("world"), 5, 64, 5), 3);
        server.advance(1);
        run("Steve", "/f claim");
        server.advance(20);
        // Three 15000 spawners and nothing else give 45000.0.
        assertReceived(run("Steve", "/f top"), slot(1, "Vikings", "45000.0"));
    }

    @Test
    public void valueFollowsPlacingBreakingAndLandChanges() {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve");
        run("Steve", "/f claim");
        server.move("Alex", 40, 64, 40);
        found("Saxons", "Alex");
        run("Alex", "/f claim");
        server.advance(20);
        economy().setBalance(server.player("Alex"), 1);
        // This hopper lies far from the claim and is not in the total.
        server.placeBlock("Steve", 100, 64, 100, "hopper");
        server.placeBlock("Steve", 2, 64, 1, "stone");
        server.placeBlock("Steve", 1, 64, 1, "hopper");
        server.placeBlock("Steve", 3, 64, 1, "beacon");
        server.advance(1);
        // The beacon is broken again, so only the hopper remains (20000, as the stone adds
        // nothing).
        server.breakBlock("Steve", 3, 64, 1);
        server.advance(1);
        assertReceived(run("Steve", "/f top"), slot(1, "Vikings", "20000.0"));
        Bukkit.getPluginManager().registerEvents(new NoBreaking(), BeastFactions.getInstance());
        server.breakBlock("Steve", 1, 64, 1);
        server.advance(1);
        // With the break cancelled, the hopper still counts.
        assertReceived(run("Steve", "/f top"), slot(1, "Vikings", "20000.0"));

        // Claimed over by the Saxons: the hopper's value moves with the land, then goes with it.
        server.op("Alex");
        server.move("Alex", 5, 64, 5);
        run("Alex", "/f claim Saxons");
        server.advance(20);
        List<String> got = run("Steve", "/f top");
        // 20000 for the hopper + Alex's 1 = 20001.0, and the Vikings keep no value.
        assertReceived(got, slot(1, "Saxons", "20001.0"));
        assertReceived(got, slot(2, "Vikings", "0.0"));
        run("Alex", "/f unclaim");
        // Unclaiming drops the hopper and leaves Alex's 1.
        assertReceived(run("Steve", "/f top"), slot(1, "Saxons", "1.0"));

        // Claimed again, with a block placed while the land is inspected: each block counts once.
        run("Alex", "/f claim");
        server.placeBlock("Alex", 6, 64, 6, "diamond_block");
        server.advance(20);
        // 20000 + 2000 for the diamond block + 1 = 22001.0, so neither block counts twice.
        assertReceived(run("Steve", "/f top"), slot(1, "Saxons", "22001.0"));
    }

    @Test
    public void pricesAreSetByPermittedPlayers() {
        join("Steve");
        found("Vikings", "Steve");
        run("Steve", "/f claim");
        server.advance(20);
        server.placeBlock("Steve", 1, 64, 1, "hopper");
        // Steve is not op yet.
        assertReceived(run("Steve", "/f top setvalue HOPPER 5"), text("top", "no-permission-message"));
        server.op("Steve");
        assertReceived(run("Steve", "/f top setvalue NOSUCH 5"), text("top", "block-not-found", "block", "NOSUCH"));
        // STONE is no spawner type, and the next line lacks a value.
        assertReceived(run("Steve", "/f top setvalue SPAWNER STONE 5"), text("top", "not-a-spawner-type"));
        assertReceived(run("Steve", "/f top setvalue SPAWNER PIG"), text("top", "set-price-spawner-format"));

        assertReceived(run("Steve", "/f top setvalue HOPPER 30000"),
                text("top", "value-set-to-block", "block", "HOPPER", "value", "30000"));
        assertReceived(run("Steve", "/f top setvalue SPAWNER PIG 7"),
                text("top", "value-set-to-spawner", "spawner", "PIG", "value", "7"));
        YamlConfiguration prices = YamlConfiguration.loadConfiguration(new File(dataFolder(), "Factions-Top-Config.yml"));
        // Both prices are written to the file, and the next /f top already uses the 30000.
        assertEquals(30000, prices.getLong("FTop-Entities.Blocks-Values.HOPPER"));
        assertEquals(7, prices.getLong("FTop-Entities.Spawners-Values.PIG"));
        assertReceived(run("Steve", "/f top"), slot(1, "Vikings", "30000.0"));
    }

    @Test
    public void progressRecordsAreSavedByCommandAndPeriodically() throws Exception {
        join("Steve");
        found("Vikings", "Steve");
        run("Steve", "/f claim");
        server.advance(20);
        server.placeBlock("Steve", 1, 64, 1, "hopper");
        server.op("Steve");
        server.advance(1);
        assertReceived(run("Steve", "/f top save"), text("top", "saved"));
        server.breakBlock("Steve", 1, 64, 1);
        server.advance(1);
        run("Steve", "/f top progress 1");
        List<String> hovers = hovers("Steve");
        // The two hovers hold 0.0 after the break and 20000.0 as saved.
        assertTrue(hovers.get(0), hovers.get(0).contains("Total value: 0.0"));
        assertTrue(hovers.get(1), hovers.get(1).contains("Total value: 20000.0"));

        // Due every minute since long ago: the check a second after the start saves a second record.
        File file = new File(dataFolder(), "Factions-Top-Config.yml");
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        config.set("Configuration.Factions-Top.Settings.time-unit", "m");
        // A last save at 0 ms with a minute unit makes a periodic save due at once.
        config.set("Configuration.Factions-Top.Settings.last-save-in-ms", 0);
        config.save(file);
        restart();
        join("Steve");
        // 20 ticks, one second, let the periodic check run.
        server.advance(20);
        List<String> got = run("Steve", "/f top progress recordlist");
        // The header plus two records: the one saved by command and the periodic one.
        assertEquals(got.toString(), 3, got.size());
        assertEquals(text("top", "records-list-header"), got.get(0));
    }

    @Test
    public void progressRecordsOutOfRangeOrMissingAreRefused() {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve");
        assertReceived(run("Steve", "/f top save"), text("top", "no-permission-message"));
        // Before any save there is nothing to list or show.
        assertReceived(run("Alex", "/f top progress recordlist"), text("top", "no-records"));
        assertReceived(run("Alex", "/f top progress 1"), text("top", "no-record-available"));
        server.op("Steve");
        run("Steve", "/f top save");
        assertReceived(run("Steve", "/f top progress 0"), text("top", "no-record-available"));
        // With one record saved, numbers 0 and 2 are both out of range.
        assertReceived(run("Steve", "/f top progress 2"), text("top", "no-record-available"));
        // A non-number gives the format message.
        assertReceived(run("Steve", "/f top progress x"), text("top", "progress-format"));
    }
}
