/*
 * Drives the faction bank, the TNT bank and warnings through commands on a test server with an
 * economy, and checks both the chat replies and the faction's stored data. Money moves between a
 * player's economy balance and the bank, each side capped by what it holds, and the bank balance
 * is read back after a restart. A TNT withdrawal gives back at most what the bank holds. The fifth
 * warning deletes the stored faction.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.standin.StandInPlugin;
import org.bukkit.standin.StandInServer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 18: the faction bank through Vault's economy (/f money), the TNT bank (/f tnt) and /f warn.
 */
public class MoneyTest extends PluginTestBase {

    /**
     * Reads the economy balance of the named online player, so that player must have joined.
     */
    private double balance(String name) {
        return economy().getBalance(server.player(name));
    }

    @Test
    public void moneyMovesBetweenPlayerAndBankAndSurvivesARestart() throws Exception {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve");
        economy().setBalance(server.player("Steve"), 1000);
        assertReceived(run("Steve", "/f money deposit 300"), text("money", "deposited-money", "amount", "300"));
        assertReceived(run("Steve", "/f money withdraw 100"), text("money", "withdrew-money", "amount", "100"));
        // 1000 − 300 deposited + 100 withdrawn leaves Steve 800, with 200 in the bank.
        assertEquals(800, balance("Steve"), 0);
        assertTrue(stored("FactionData", "Vikings").contains("\"moneyInBank\": 200"));
        restart();
        join("Steve");
        join("Alex");
        assertReceived(run("Steve", "/f money"), text("money", "money-message", "amount", "200"));
        // Alex belongs to no faction, so seeing another faction's bank needs this permission.
        server.addPermission("Alex", "beastfactions.money.seeothers");
        assertReceived(run("Alex", "/f money Vikings"), text("money", "money-message-others", "faction_name", "Vikings", "amount", "200"));
    }

    /** No more than the bank holds is withdrawn, no more than the player has deposited; members need the permission. */
    @Test
    public void moneyIsRefusedBeyondTheBalancesOrWithoutPermission() throws Exception {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve", "Alex");
        economy().setBalance(server.player("Steve"), 50);
        // With 50 in hand and 60 asked, nothing moves, so the later deposit of all 50 takes
        // Steve's balance to 0.
        assertReceived(run("Steve", "/f money deposit 60"), text("money", "you-dont-have-enough-money"));
        run("Steve", "/f money deposit 50");
        // The bank holds exactly 50, so 51 is one too many.
        assertReceived(run("Steve", "/f money withdraw 51"), text("money", "bank-has-not-enough-money"));
        // Alex is a member without the bank permission, so both withdrawing and viewing are
        // refused.
        assertReceived(run("Alex", "/f money withdraw 10"), text("money", "no-permission-message"));
        assertReceived(run("Alex", "/f money Vikings"), text("money", "no-permission-message"));
        assertEquals(0, balance("Steve"), 0);
        assertTrue(stored("FactionData", "Vikings").contains("\"moneyInBank\": 50"));
    }

    /** Vault without an economy plug-in: the bank is refused as without Vault. */
    @Test
    public void moneyWithoutAnEconomyProviderIsRefused() {
        stopServer();
        // The server is rebuilt by hand so that a plug-in named Vault is present but nothing
        // registers an economy.
        server = StandInServer.start(folder.getRoot());
        server.addPlugin(new StandInPlugin("Vault"));
        server.loadPlugin();
        server.settle();
        join("Steve");
        found("Vikings", "Steve");
        assertReceived(run("Steve", "/f money deposit 10"), text("money", "vault-not-installed"));
    }

    @Test
    public void tntBankTakesAndGivesBackTnt() throws Exception {
        join("Steve");
        assertReceived(run("Steve", "/f tnt"), text("tntbank", "you-dont-have-faction"));
        found("Vikings", "Steve");
        // With 10 TNT, depositing 6 leaves 4 in the inventory.
        server.player("Steve").getInventory().addItem(new ItemStack(Material.TNT, 10));
        assertReceived(run("Steve", "/f tnt deposit 6"), text("tntbank", "you-deposited-tnt", "amount", "6"));
        assertReceived(run("Steve", "/f tntbank"), text("tntbank", "bank-status", "amount", "6"));
        assertTrue(stored("FactionData", "Vikings").contains("\"tntInBank\": 6"));
        // More than the bank holds: only what it holds is given.
        assertReceived(run("Steve", "/f tnt withdraw 9"), text("tntbank", "you-withdrew-tnt", "amount", "6"));
        // The 4 left + the 6 given back make 10 again.
        assertTrue(server.player("Steve").getInventory().contains(Material.TNT, 10));
        assertReceived(run("Steve", "/f tnt withdraw 1"), text("tntbank", "bank-is-empty"));
        // Steve holds 10, so 11 is refused.
        assertReceived(run("Steve", "/f tnt deposit 11"), text("tntbank", "you-dont-have-tnt"));
        assertReceived(run("Steve", "/f tnt deposit x"), text("tntbank", "invalid-amount"));
    }

    /** Warnings are counted; the one reaching max-warnings-per-faction (5) disbands the faction. */
    @Test
    public void warnDisbandsAtTheMaximum() throws Exception {
        join("Steve");
        join("Admin");
        found("Vikings", "Steve");
        assertReceived(run("Admin", "/f warn Vikings"), text("warn", "no-permission-message"));
        server.addPermission("Admin", "beastfactions.warn");
        assertReceived(run("Admin", "/f warn Nope"), text("warn", "faction-does-not-exist", "faction_name", "Nope"));
        assertReceived(run("Admin", "/f warn"), text("warn", "format"));
        // Four warnings stay under the maximum of 5, and each gets the same confirmation.
        for (int i = 0; i < 4; i++) {
            assertReceived(run("Admin", "/f warn Vikings"), text("warn", "faction-warned", "faction_name", "Vikings"));
        }
        assertReceived(received(server.player("Steve")), text("warn", "you-were-warned"));
        assertTrue(stored("FactionData", "Vikings").contains("\"warnings\": 4"));
        run("Admin", "/f warn Vikings");
        // The fifth warning disbands Vikings, so nothing is stored for them any more.
        assertEquals(null, stored("FactionData", "Vikings"));
        assertReceived(run("Steve", "/f money"), text("money", "you-dont-have-faction"));
    }
}
