package info.beldaza.beastfactions;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.standin.StandInPlayer;
import org.bukkit.standin.StandInPlugins;
import org.bukkit.standin.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Starts the stand-in server with the plug-in enabled from its plugin.yml, as the console does, and
 * drives it as players would.
 */
public abstract class PluginTestBase {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected void start() {
        server = StandInServer.start(folder.getRoot());
        StandInPlugins.registerAll(server);
        server.loadPlugin();
        server.settle();
    }

    protected void restart() {
        stopServer();
        start();
    }

    protected File dataFolder() {
        return new File(folder.getRoot(), "plugins/BeastFactions");
    }

    protected YamlConfiguration lang() {
        return YamlConfiguration.loadConfiguration(new File(dataFolder(), "Lang.yml"));
    }

    /** A Lang text of a command's block, colours removed, placeholders as given name/value pairs. */
    protected String text(String command, String key, String... placeholders) {
        String text = lang().getString("Commands.Faction-" + command + "-Command." + key);
        for (int i = 0; i + 1 < placeholders.length; i += 2) {
            text = text.replace("{" + placeholders[i] + "}", placeholders[i + 1]);
        }
        return plain(text);
    }

    protected StandInPlayer join(String name) {
        StandInPlayer player = server.join(name);
        server.settle();
        player.clearReceived();
        return player;
    }

    /** Runs "/line" as the player, lets the plug-in finish, and returns what the player received. */
    protected List<String> run(String name, String line) {
        StandInPlayer player = server.player(name);
        player.clearReceived();
        server.command(name, line);
        server.settle();
        return received(player);
    }

    protected static List<String> received(StandInPlayer player) {
        List<String> texts = new ArrayList<>();
        for (StandInPlayer.Received r : player.getReceived()) {
            texts.add(plain(r.getText()));
        }
        return texts;
    }

    protected static String plain(String text) {
        return ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', text));
    }

    protected static void assertReceived(List<String> received, String expected) {
        assertTrue("expected \"" + expected + "\" in " + received, received.contains(expected));
    }

    protected static void assertReceivedContaining(List<String> received, String part) {
        for (String text : received) {
            if (text.contains(part)) {
                return;
            }
        }
        throw new AssertionError("expected a line containing \"" + part + "\" in " + received);
    }
}
