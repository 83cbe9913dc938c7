package config;

import info.beldaza.beastfactions.config.path.SqlPathColl;
import info.beldaza.beastfactions.config.path.TopPathColl;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.standin.StandInPlugin;
import org.bukkit.standin.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class BeastConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;
    private StandInPlugin plugin;

    @Before
    public void setUp() {
        server = StandInServer.start(folder.getRoot());
        plugin = server.addPlugin(new StandInPlugin("BeastFactions"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void writesMissingDefaultsAndKeepsValuesAlreadySet() throws Exception {
        File file = new File(plugin.getDataFolder(), "MySQL.yml");
        file.getParentFile().mkdirs();
        // Quoted so YAML reads the port as the string "3307", matching the getString check below.
        Files.write(file.toPath(), "port: '3307'\n".getBytes());

        new BeastConfig("MySQL.yml", new SqlPathColl(), plugin);
        // A second file in the same folder shows that dotted paths land as nested sections holding
        // numeric values.
        new BeastConfig("Factions-Top-Config.yml", new TopPathColl(), plugin);

        YamlConfiguration written = YamlConfiguration.loadConfiguration(file);
        assertEquals("3307", written.getString("port"));
        assertEquals("localhost", written.getString("host"));
        assertEquals("factions", written.getString("database"));
        YamlConfiguration top = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "Factions-Top-Config.yml"));
        assertEquals(20000L, top.getLong("FTop-Entities.Blocks-Values.HOPPER"));
    }

    @Test
    public void reloadRefreshesTheSameConfigurationObject() throws Exception {
        BeastConfig config = new BeastConfig("MySQL.yml", new SqlPathColl(), plugin);
        YamlConfiguration held = config.getConfig();
        File file = new File(plugin.getDataFolder(), "MySQL.yml");
        // Edits the file behind the config's back; relies on the default having been written as
        // the exact line "database: factions".
        String text = new String(Files.readAllBytes(file.toPath())).replace("database: factions", "database: other");
        Files.write(file.toPath(), text.getBytes());

        config.reload();

        // Anyone holding the earlier reference must see the new value, so reload may not swap in a
        // new object.
        assertSame(held, config.getConfig());
        assertEquals("other", held.getString("database"));
    }
}
