/*
 * Checks the informational and naming commands by comparing received lines with Lang.yml texts or
 * literal output. The first test renames a faction twice and stores a PayPal address. It then
 * changes the page size in Lang.yml and restarts, so the new setting and the stored address are
 * read back. The second test covers the refusals.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 5: /f show, /f list, /f tag, /f rename and /f paypal.
 */
public class FactionInfoTest extends PluginTestBase {

    @Test
    public void showListRenameAndPaypal() throws Exception {
        join("Steve");
        join("Alex");
        run("Steve", "/f create Vikings");
        run("Alex", "/f create Romans");
        List<String> got = run("Steve", "/f show");
        assertReceived(got, "Faction: Vikings");
        assertReceived(got, "  Owner: Steve");
        // A player name works as the argument and shows that player's faction.
        assertReceived(run("Steve", "/f show Alex"), "Faction: Romans");
        assertReceivedContaining(run("Steve", "/f list"), "- Romans");

        // tag and rename both change the name, Vikings to Norse to Danes, so Danes is the name
        // after the restart.
        assertReceived(run("Steve", "/f tag Norse"), text("tag", "faction-renamed", "faction_name", "Norse"));
        assertReceived(run("Steve", "/f rename Danes"), text("rename", "faction-renamed", "faction_name", "Danes"));
        assertReceived(run("Steve", "/f paypal set me@example.com"), text("paypal", "paypal-set", "paypal", "me@example.com"));

        YamlConfiguration lang = lang();
        lang.set("Commands.Faction-list-Command.number-of-factions-per-page", 1);
        lang.save(new File(dataFolder(), "Lang.yml"));
        // The edited page size takes effect only once the plugin reloads its files.
        restart();
        join("Alex");
        assertReceived(run("Alex", "/f paypal Danes"), text("paypal", "format-message",
                "faction_name_color_formatted", "Danes", "paypal", "me@example.com"));
        got = run("Alex", "/f list 2");
        assertEquals(text("list", "header", "page", "2"), got.get(0));
        // Two factions exist, Danes and Romans; with one per page, page 2 holds the header and a
        // single entry line.
        assertEquals(2, got.size());
    }

    /** Unknown and taken names, a missing PayPal, the owner alone setting it, a bad page. */
    @Test
    public void refusedLookupsAndChanges() {
        join("Steve");
        join("Alex");
        join("Bob");
        found("Vikings", "Steve", "Bob");
        run("Alex", "/f create Romans");
        assertReceived(run("Steve", "/f show Nobody"), text("show", "faction-does-not-exist", "faction_name", "Nobody"));
        assertReceived(run("Steve", "/f tag Romans"), text("tag", "faction-already-exists"));
        assertReceived(run("Steve", "/f rename Romans"), text("rename", "faction-already-exists", "faction_name", "Romans"));
        // Bob joined as a member, not the owner, so he can neither rename nor set the PayPal
        // address.
        assertReceived(run("Bob", "/f rename Geats"), text("rename", "no-permission-message"));
        assertReceived(run("Bob", "/f paypal set bob@example.com"), text("paypal", "no-permission-message"));
        assertReceived(run("Steve", "/f paypal"), text("paypal", "format"));
        assertReceived(run("Steve", "/f paypal Romans"), text("paypal", "paypal-not-set"));
        // A page that is not a number gets the usage format.
        assertReceived(run("Steve", "/f list x"), text("list", "format"));
    }
}
