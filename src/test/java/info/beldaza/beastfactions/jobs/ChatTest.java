/*
 * Four players are set up: Vikings (Steve and Carl), Saxons (Alex) allied to them, and Bob without
 * a faction. chat clears what all four received and has Steve speak, then said picks each player's
 * copy of that line, so every check sees only the latest message.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 17: /f chat &lt;mode&gt;: the faction and ally channels reach only their players; public chat is
 * formatted with the faction.
 */
public class ChatTest extends PluginTestBase {

    private StandInPlayer steve;
    private StandInPlayer carl;
    private StandInPlayer alex;
    private StandInPlayer bob;

    /** Steve's line as each player received it ("" when not received). */
    private String said(String message, StandInPlayer player) {
        for (String line : received(player)) {
            // Matched by the end of the line, since the format puts the faction and name before
            // the message; the first match wins.
            if (line.endsWith(message)) {
                return line;
            }
        }
        return "";
    }

    private void chat(String message) {
        for (StandInPlayer player : new StandInPlayer[]{steve, carl, alex, bob}) {
            player.clearReceived();
        }
        server.chat("Steve", message);
        server.settle();
    }

    @Test
    public void chatChannelsReachOnlyTheirPlayers() {
        steve = join("Steve");
        carl = join("Carl");
        alex = join("Alex");
        bob = join("Bob");
        found("Vikings", "Steve", "Carl");
        found("Saxons", "Alex");
        run("Steve", "/f relation Saxons Ally");
        run("Alex", "/f relation accept Vikings");

        chat("hello all");
        // Public chat reaches even Bob, formatted as "[ Vikings ]", then the name, " > " and the
        // text.
        assertTrue(said("hello all", bob).startsWith("[ Vikings ]"));
        assertTrue(said("hello all", bob).endsWith("Steve > hello all"));

        assertReceived(run("Steve", "/f chat f"), text("chat", "chat-mode-changed", "chat_mode", "Own-Faction"));
        chat("secret");
        // Faction chat uses " : " instead of public chat's " > ", and the sender gets his own
        // copy.
        assertTrue(said("secret", carl).endsWith("Steve : secret"));
        assertFalse(said("secret", steve).isEmpty());
        assertTrue(said("secret", alex).isEmpty());
        assertTrue(said("secret", bob).isEmpty());

        assertReceived(run("Steve", "/f chat ally"), text("chat", "chat-mode-changed", "chat_mode", "Ally"));
        chat("ally plan");
        // Ally chat reaches the allied Saxon and Steve's own member, but not Bob.
        assertTrue(said("ally plan", alex).startsWith("[ Vikings ]"));
        assertFalse(said("ally plan", carl).isEmpty());
        assertTrue(said("ally plan", bob).isEmpty());

        assertReceived(run("Steve", "/f chat p"), text("chat", "chat-mode-changed", "chat_mode", "public"));
        chat("public again");
        assertFalse(said("public again", bob).isEmpty());
    }

    /** A word that is no mode, and a relation without a channel (Enemy), are refused. */
    @Test
    public void chatRefusesUnknownModesAndRelationsWithoutChannel() {
        join("Steve");
        found("Vikings", "Steve");
        assertReceived(run("Steve", "/f chat xyz"), text("chat", "unknown-chat-mode"));
        // Enemy is a known relation, so it gets its own refusal rather than the unknown-mode text.
        assertReceived(run("Steve", "/f chat enemy"), text("chat", "relation-has-not-chat-mode"));
    }
}
