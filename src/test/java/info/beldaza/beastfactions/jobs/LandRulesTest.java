/*
 * Checks the protections of claimed land: who may place or break blocks, who may hurt whom, which
 * commands run, and how /f owner narrows building to named owners. Each check acts through the
 * server, reads the boolean result, and compares received messages with texts from Main-Config.yml
 * or Lang.yml. The relation message keys come from the default relation settings. Alex's refusals
 * use the Enemy entries, and a hit between Vikings uses the Own-Faction ones.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import java.io.File;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 11: building, breaking, PvP and commands in claimed land follow the relation and the default
 * factions; /f owner restricts a claim to its owners.
 */
public class LandRulesTest extends PluginTestBase {

    /**
     * Prefix of the default relation entries in Main-Config.yml; a relation name and a message key
     * follow it.
     */
    private static final String RELATIONS = "Configuration.Factions.Relations.default-faction-relations.";

    /** Steve owns Vikings with member Bob and claims spawn's chunk; Alex owns Saxons (enemies). */
    private void vikingsLand() {
        join("Steve");
        join("Bob");
        join("Alex");
        found("Vikings", "Steve", "Bob");
        run("Alex", "/f create Saxons");
        run("Steve", "/f claim");
        // Clears Alex so that later checks see only messages caused by the test.
        server.player("Alex").clearReceived();
    }

    @Test
    public void ownersAndRelationsDecideWhoBuilds() {
        vikingsLand();
        // Both calls return false, and each sends its Enemy deny message.
        assertFalse(server.placeBlock("Alex", 1, 64, 1, "stone"));
        assertFalse(server.breakBlock("Alex", 1, 63, 1));
        List<String> got = received(server.player("Alex"));
        assertReceived(got, mainText(RELATIONS + "Enemy.messages.deny-block-place-message"));
        assertReceived(got, mainText(RELATIONS + "Enemy.messages.deny-block-break-message"));
        assertTrue(server.placeBlock("Bob", 2, 64, 2, "stone"));

        assertReceived(run("Steve", "/f owner add Steve"), text("owner", "owner-added", "owner", "Steve"));
        // The owners list puts a trailing space after each name.
        assertReceived(run("Steve", "/f owner"), text("owner", "owners-format", "owners", "Steve "));
        assertReceived(run("Steve", "/f owner add Nobody"), text("owner", "player-does-not-exist", "player_name", "Nobody"));
        server.player("Bob").clearReceived();
        // Once a claim has owners, a member of the faction who is not listed can't build there.
        assertFalse(server.placeBlock("Bob", 3, 64, 3, "stone"));
        assertReceived(received(server.player("Bob")), text("owner", "you-cant-build-here"));
        assertTrue(server.placeBlock("Steve", 3, 64, 3, "stone"));
        assertReceived(run("Steve", "/f owner remove Steve"), text("owner", "owner-removed", "owner", "Steve"));
        // With the owner removed, the claim is open to members again, so Bob can break the block
        // Steve placed.
        assertTrue(server.breakBlock("Bob", 3, 64, 3));
        server.move("Steve", 100, 64, 0);
        // x = 100 is outside Vikings land, so there is no claim whose owners could be shown.
        assertReceived(run("Steve", "/f owner"), text("owner", "not-your-faction"));
    }

    /** PvP by relation and in Safezone/Warzone; commands black-listed by relation and default faction. */
    @Test
    public void pvpAndCommandsFollowRelationsAndDefaultFactions() {
        vikingsLand();
        server.player("Steve").clearReceived();
        // A hit between members of one faction is refused, and the attacker is told.
        assertFalse(server.damage("Steve", "Bob", 1));
        assertReceived(received(server.player("Steve")), mainText(RELATIONS + "Own-Faction.messages.deny-pvp-message"));
        assertTrue(server.damage("Alex", "Steve", 1));
        // Enemy land blocks /tpa for Alex.
        assertReceived(run("Alex", "/tpa Steve"), mainText(RELATIONS + "Enemy.messages.deny-command-message"));

        server.op("Steve");
        server.move("Steve", 100, 64, 0);
        server.move("Alex", 100, 64, 0);
        run("Steve", "/f claim Safezone");
        // Safezone refuses damage in both directions; Warzone allows it but blocks /home, while /f
        // commands still run.
        assertFalse(server.damage("Alex", "Steve", 1));
        assertFalse(server.damage("Steve", "Alex", 1));
        server.move("Steve", 200, 64, 0);
        server.move("Alex", 200, 64, 0);
        run("Steve", "/f claim Warzone");
        assertTrue(server.damage("Alex", "Steve", 1));
        assertReceived(run("Alex", "/home"), mainText("Configuration.Messages.command-not-allowed-in-this-land",
                "faction_name_color_formatted", "Warzone"));
        assertReceivedContaining(run("Alex", "/f show"), "Saxons");
    }

    /** In whitelist mode only the listed commands run in that land. */
    @Test
    public void whitelistModeAllowsOnlyListedCommands() throws Exception {
        File file = new File(dataFolder(), "Main-Config.yml");
        YamlConfiguration main = YamlConfiguration.loadConfiguration(file);
        // The settings are written to Main-Config.yml and the plugin is restarted so they load.
        main.set("Configuration.Factions.Default-Factions.Wilderness.command-whitelist-mode", true);
        main.set("Configuration.Factions.Default-Factions.Wilderness.command-whitelist", Collections.singletonList("f"));
        main.save(file);
        restart();
        join("Alex");
        // /spawn is not on the list, so it is refused in Wilderness, while /f, listed as "f",
        // runs.
        assertReceived(run("Alex", "/spawn"), mainText("Configuration.Messages.command-not-allowed-in-this-land",
                "faction_name_color_formatted", "Wilderness"));
        assertReceived(run("Alex", "/f create Saxons"), text("create", "success-message", "faction_name", "Saxons"));
    }
}
