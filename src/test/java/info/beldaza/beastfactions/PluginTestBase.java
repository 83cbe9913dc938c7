package info.beldaza.beastfactions;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.StandInEconomy;

import org.bukkit.Bukkit;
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
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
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
        // Set to null after stopping, so a second call (restart, then @After) does nothing.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Starts the server with the stand-in plug-ins, but those named in leftOut. */
    protected void start(String... leftOut) {
        server = StandInServer.start(folder.getRoot());
        // Registered before loadPlugin so the plug-in finds them while it enables.
        StandInPlugins.registerAll(server, leftOut);
        server.loadPlugin();
        // Lets startup tasks finish before the test drives the server.
        server.settle();
    }

    protected void restart() {
        // Same temporary folder, so data written before is read again; plug-ins left out earlier
        // are registered again, since start gets no names.
        stopServer();
        start();
    }

    protected File dataFolder() {
        return new File(folder.getRoot(), "plugins/BeastFactions");
    }

    /**
     * For SQL tests, before the first start: MySQL.yml pointed at the local MariaDB, use-mysql-mode
     * set as given in Main-Config.yml, and the plug-in's tables dropped so the test starts empty.
     */
    protected void prepareMySql(boolean sqlMode) throws Exception {
        dataFolder().mkdirs();
        YamlConfiguration sql = new YamlConfiguration();
        sql.set("host", "127.0.0.1");
        sql.set("port", "3306");
        sql.set("database", "beastfactions_test");
        sql.set("username", "root");
        sql.set("password", "");
        sql.save(new File(dataFolder(), "MySQL.yml"));
        YamlConfiguration main = new YamlConfiguration();
        main.set("use-mysql-mode", sqlMode);
        main.save(new File(dataFolder(), "Main-Config.yml"));
        try (Connection connection = mysql(); Statement statement = connection.createStatement()) {
            // Needs the local MariaDB running; an SQLException here fails the test before the
            // server starts.
            statement.executeUpdate("DROP TABLE IF EXISTS factions, players, claims, top, top_progress");
        }
    }

    /** A connection to the test database of the local MariaDB. */
    protected static Connection mysql() throws SQLException {
        return DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/beastfactions_test", "root", "");
    }

    /** The rows of a query on the test database: columns joined by spaces, rows by commas. */
    protected static String rows(String query) throws SQLException {
        // Rows "1 a" and "2 b" give "1 a, 2 b"; an SQL NULL shows as "null".
        StringBuilder text = new StringBuilder();
        try (Connection connection = mysql(); Statement statement = connection.createStatement();
             ResultSet result = statement.executeQuery(query)) {
            while (result.next()) {
                text.append(text.length() > 0 ? ", " : "");
                for (int i = 1; i <= result.getMetaData().getColumnCount(); i++) {
                    text.append(i > 1 ? " " : "").append(result.getString(i));
                }
            }
        }
        return text.toString();
    }

    /** The stand-in economy Vault serves. */
    protected static StandInEconomy economy() {
        // Throws if no Economy provider is registered, as getRegistration then returns null.
        return (StandInEconomy) Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
    }

    /** The text of the faction's file (named for its id) in that DataFiles folder, or null if not stored. */
    protected String stored(String folder, String faction) throws IOException {
        // Finds the faction's file in FactionData by its name, then reads the file of the same
        // name in the other folder; a missing FactionData folder throws.
        for (File data : new File(dataFolder(), "DataFiles/FactionData").listFiles()) {
            // Matches only the spacing "name": "x"; a file formatted otherwise is not found.
            if (read(data).contains("\"name\": \"" + faction + "\"")) {
                return read(new File(dataFolder(), "DataFiles/" + folder + "/" + data.getName()));
            }
        }
        return null;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * Steve (op) founds Vikings, claims spawn's chunk, places a diamond block there, saves a top record
     * and dies; returns what /f show, power, top Vikings and top progress 1 then show him.
     */
    protected List<List<String>> storeVikings() {
        join("Steve");
        server.op("Steve");
        run("Steve", "/f create Vikings");
        run("Steve", "/f claim");
        server.placeBlock("Steve", 1, 64, 1, "diamond_block");
        run("Steve", "/f top save");
        server.die("Steve");
        List<List<String>> seen = vikingsSeen();
        // Index 2 is the /f top Vikings output, which must show 2000.
        assertReceivedContaining(seen.get(2), "2000");
        return seen;
    }

    /** After a restart, Steve (op) sees what {@link #storeVikings()} returned and the claim is kept. */
    protected void assertVikingsKept(List<List<String>> seen) {
        join("Steve");
        server.op("Steve");
        // Each command must answer line for line as before the restart.
        assertEquals(seen, vikingsSeen());
        // A second claim is refused only if the stored claim was loaded again.
        assertReceived(run("Steve", "/f claim"), text("claim", "chunk-already-claimed"));
    }

    private List<List<String>> vikingsSeen() {
        return Arrays.asList(run("Steve", "/f show"), run("Steve", "/f power"),
                run("Steve", "/f top Vikings"), run("Steve", "/f top progress 1"));
    }

    /** After a restart: Alex's KICK and the members' CLAIM are shown, and Ally already has HOME. */
    protected void assertPermissionsKept() {
        restart();
        join("Steve");
        List<String> shown = run("Steve", "/f perms Alex");
        assertReceived(shown, "     KICK, ");
        assertReceived(shown, "     CLAIM, ");
        assertReceived(run("Steve", "/f permission addtorelation Ally HOME"),
                text("permission", "relation-already-has-permission", "relation_name", "Ally", "permission", "HOME"));
    }

    protected YamlConfiguration lang() {
        return YamlConfiguration.loadConfiguration(new File(dataFolder(), "Lang.yml"));
    }

    /** A Lang text of a command's block, colours removed, placeholders as given name/value pairs. */
    protected String text(String command, String key, String... placeholders) {
        // text("version", "version", "version", "1.0") reads
        // Commands.Faction-version-Command.version and puts 1.0 for {version}.
        return fill(lang().getString("Commands.Faction-" + command + "-Command." + key), placeholders);
    }

    protected StandInPlayer join(String name) {
        StandInPlayer player = server.join(name);
        server.settle();
        // Drops join messages so a test sees only what its commands send.
        player.clearReceived();
        return player;
    }

    /** Runs "/line" as the player, lets the plug-in finish, and returns what the player received. */
    protected List<String> run(String name, String line) {
        StandInPlayer player = server.player(name);
        player.clearReceived();
        server.command(name, line);
        // Waits for every task, delayed ones included, before collecting replies.
        server.settle();
        return received(player);
    }

    /** Runs "/line" as the player for that many ticks only (settling would wait out delayed tasks). */
    protected List<String> runFor(String name, String line, int ticks) {
        StandInPlayer player = server.player(name);
        player.clearReceived();
        server.command(name, line);
        server.advance(ticks);
        return received(player);
    }

    /** The owner founds the faction (all players online) and the members join it by invitation. */
    protected void found(String faction, String owner, String... members) {
        run(owner, "/f create " + faction);
        for (String member : members) {
            // Each member accepts before the next invite, so all named players must have joined.
            run(owner, "/f invite " + member);
            run(member, "/f accept " + faction);
        }
    }

    /** A Main-Config.yml text, colours removed, placeholders as given name/value pairs. */
    protected String mainText(String path, String... placeholders) {
        return fill(mainConfig().getString(path), placeholders);
    }

    protected YamlConfiguration mainConfig() {
        return YamlConfiguration.loadConfiguration(new File(dataFolder(), "Main-Config.yml"));
    }

    private static String fill(String text, String... placeholders) {
        // Names and values come in pairs; a last name without a value is ignored.
        for (int i = 0; i + 1 < placeholders.length; i += 2) {
            text = text.replace("{" + placeholders[i] + "}", placeholders[i + 1]);
        }
        return plain(text);
    }

    protected static List<String> received(StandInPlayer player) {
        List<String> texts = new ArrayList<>();
        for (StandInPlayer.Received r : player.getReceived()) {
            texts.add(plain(r.getText()));
        }
        return texts;
    }

    protected static String plain(String text) {
        // Translates '&' codes first so both '&' and '§' codes are stripped.
        return ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', text));
    }

    protected static void assertReceived(List<String> received, String expected) {
        // Needs a whole line to match; assertReceivedContaining checks a part.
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
