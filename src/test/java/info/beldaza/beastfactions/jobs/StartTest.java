package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

import java.io.File;
import java.util.List;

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
        List<String> got = run("Steve", "/f");
        List<String> page1 = lang().getStringList("Commands.Faction-help-Command.page-1");
        assertReceived(got, plain(page1.get(0)));
        assertReceived(run("Steve", "/f nosuch"), plain(lang().getString("Commands.unknown-command")));
    }
}
