package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 1: the start writes the configs, registers /f and its listeners; bare /f shows help page 1.
 */
public class StartTest extends PluginTestBase {

    @Test
    public void startWritesConfigsAndBareCommandShowsHelp() {
        for (String name : new String[]{"Main-Config.yml", "Factions-Top-Config.yml", "Lang.yml", "MySQL.yml", "GUI-Config.yml"}) {
            assertTrue(name, new File(dataFolder(), name).isFile());
        }
        join("Steve");
        // The join listener stored the player.
        assertEquals(1, new File(dataFolder(), "DataFiles/FactionPlayers").list().length);
        List<String> got = run("Steve", "/f");
        List<String> page1 = lang().getStringList("Commands.Faction-help-Command.page-1");
        // The first line of help page 1, with colours removed.
        assertReceived(got, plain(page1.get(0)));
        assertReceived(run("Steve", "/f nosuch"), plain(lang().getString("Commands.unknown-command")));
        // Completions of "un", in this order.
        assertEquals(Arrays.asList("unclaim", "unclaimall"),
                server.getPluginCommand("f").tabComplete(server.player("Steve"), "f", new String[]{"un"}));
    }

    /** Keys set in a file are kept over the start's defaults, removed ones come back; the data is loaded. */
    @Test
    public void restartKeepsSetKeysDisablesCommandsAndLoadsData() throws Exception {
        join("Steve");
        run("Steve", "/f create Vikings");
        File file = new File(dataFolder(), "Lang.yml");
        YamlConfiguration lang = lang();
        lang.set("Commands.unknown-command", "&cNo such command");
        // Setting enabled to false turns the list command off.
        lang.set("Commands.Faction-list-Command.enabled", false);
        // Setting the key to null removes it; the restart writes its default back, which the check
        // below reads.
        lang.set("Commands.command-disabled", null);
        lang.save(file);
        restart();
        join("Steve");
        assertReceived(run("Steve", "/f nosuch"), "No such command");
        assertReceived(run("Steve", "/f list"), plain(lang().getString("Commands.command-disabled")));
        // The faction made before the restart has been loaded.
        assertReceived(run("Steve", "/f show"), "Faction: Vikings");
    }
}
