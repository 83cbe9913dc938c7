/*
 * Sets up two factions and drives /f relation between them: querying, requests answered by accept
 * or deny, and changes that need no request. It also covers refusals for bad targets, repeats and
 * members without permission. Messages are checked on the acting player and on another member of
 * the same faction, and an alliance is read back after a restart.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.standin.StandInPlayer;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Job 16: /f relation &lt;faction&gt; [relation]: query, a request answered by its clickable accept, and
 * the broadcasts to both factions.
 */
public class RelationTest extends PluginTestBase {

    @Test
    public void allyRequestIsAcceptedByItsClickAndKeptAfterARestart() {
        join("Steve");
        StandInPlayer carl = join("Carl");
        StandInPlayer alex = join("Alex");
        found("Vikings", "Steve", "Carl");
        found("Saxons", "Alex");
        // Factions start as Enemy to each other.
        assertReceived(run("Steve", "/f relation Saxons"), text("relation", "relation-with-your-faction", "rel_name", "Enemy"));
        carl.clearReceived();
        // Earlier messages are cleared so received() shows only what the request sends.
        alex.clearReceived();
        run("Steve", "/f relation Saxons Ally");
        assertReceived(received(carl), text("relation", "request-message-to-sender", "relation_name", "Ally", "faction_name", "Saxons"));
        assertReceived(received(alex), text("relation", "request-message-to-target", "relation_name", "Ally", "faction_name", "Vikings"));
        // The target's request message carries two click commands, accept first and deny second.
        List<String> clicks = alex.getClickCommands();
        assertEquals("/f relation accept Vikings", clicks.get(0));
        assertEquals("/f relation deny Vikings", clicks.get(1));

        carl.clearReceived();
        // Running the accept command as Alex does what the click would, and both factions are
        // told, each naming the other.
        assertReceived(run("Alex", clicks.get(0)), text("relation", "relation-accepted", "relation", "Ally", "faction_name", "Vikings"));
        assertReceived(received(carl), text("relation", "relation-accepted", "relation", "Ally", "faction_name", "Saxons"));

        restart();
        join("Steve");
        join("Alex");
        // A player name works as the target and resolves to his faction.
        assertReceived(run("Alex", "/f relation Steve"), text("relation", "relation-with-your-faction", "rel_name", "Ally"));

        // The disbanded faction's id goes to the next one founded, which starts with no ally.
        runFor("Alex", "/f disband", 1);
        runFor("Alex", "/f disband", 1);
        server.settle();
        join("Bob");
        run("Bob", "/f create Romans");
        // Romans, founded after the Saxons are gone, see Vikings as Enemy.
        assertReceived(run("Bob", "/f relation Vikings"), text("relation", "relation-with-your-faction", "rel_name", "Enemy"));
    }

    /** Enemy needs no request, Neutral does and can be denied; bad targets and repeats are refused. */
    @Test
    public void relationsWithoutRequestChangeAtOnceOthersWaitForTheAnswer() {
        join("Steve");
        join("Alex");
        join("Carl");
        found("Vikings", "Steve", "Carl");
        found("Saxons", "Alex");
        // Enemy is already the default, so setting it is refused.
        assertReceived(run("Steve", "/f relation Saxons Enemy"), text("relation", "already-have-that-relation"));
        assertReceived(run("Steve", "/f relation Vikings Ally"), text("relation", "you-cant-use-your-faction-as-target"));
        assertReceived(run("Steve", "/f relation Saxons Friends"), text("relation", "relation-not-found", "relation_name", "Friends"));
        // Carl is a member without permission to change relations.
        assertReceived(run("Carl", "/f relation Saxons Ally"), text("relation", "no-permission-message"));
        assertReceived(run("Alex", "/f relation accept Vikings"), text("relation", "no-request-pending"));

        run("Steve", "/f relation Saxons Neutral");
        // Neutral waits for an answer, so asking again is refused.
        assertReceived(run("Steve", "/f relation Saxons Neutral"), text("relation", "already-requested"));
        // Steve sent the request, so there is none for him to deny.
        assertReceived(run("Steve", "/f relation deny Saxons"), text("relation", "no-request-pending"));
        assertReceived(run("Alex", "/f relation deny Vikings"), text("relation", "you-denied-a-request", "faction_name", "Vikings", "relation_name", "Neutral"));
        assertReceived(received(server.player("Steve")), text("relation", "request-denied", "faction_name", "Saxons", "relation_name", "Neutral"));
        // The denied request leaves the relation at Enemy.
        assertReceived(run("Steve", "/f relation Saxons"), text("relation", "relation-with-your-faction", "rel_name", "Enemy"));

        run("Steve", "/f relation Saxons Ally");
        run("Alex", "/f relation accept Vikings");
        // From Ally, one side sets Enemy at once, and it holds for both.
        assertReceived(run("Steve", "/f relation Saxons Enemy"), text("relation", "relation-accepted", "relation", "Enemy", "faction_name", "Saxons"));
        assertReceived(run("Alex", "/f relation Vikings"), text("relation", "relation-with-your-faction", "rel_name", "Enemy"));
        run("Alex", "/f relation Vikings Neutral");
        // Carl still cannot accept the pending Neutral request, because he lacks permission.
        assertReceived(run("Carl", "/f relation accept Saxons"), text("relation", "no-permission-message"));
    }
}
