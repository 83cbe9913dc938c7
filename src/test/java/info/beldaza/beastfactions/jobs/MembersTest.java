/*
 * Checks the membership commands by running them between several joined players. It reads their
 * received messages, the faction's show output and a player's data file. The first test follows
 * invitations through cancel, accept, leave and kick, then checks the roster after a restart. The
 * second sets a member limit and checks the refusals of leaving, inviting and kicking.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertFalse;

/**
 * Job 4: /f invite [cancel], /f accept with the join broadcast, /f leave and /f kick.
 */
public class MembersTest extends PluginTestBase {

    @Test
    public void inviteAcceptLeaveAndKick() throws Exception {
        join("Steve");
        join("Bob");
        join("Carl");
        run("Steve", "/f create Vikings");
        assertReceived(run("Steve", "/f invite Bob"), text("invite", "player-invited", "player_name", "Bob"));
        // Cancelling withdraws the invitation, so Bob's accept is refused.
        assertReceived(run("Steve", "/f invite cancel Bob"), text("invite", "invitation-cancelled", "player_name", "Bob"));
        assertReceived(run("Bob", "/f accept Vikings"), text("accept", "you-are-not-invited"));
        run("Steve", "/f invite Bob");
        run("Steve", "/f invite Carl");
        run("Bob", "/f accept Vikings");
        // Clears Steve so only Carl's join broadcast is checked; Bob, already in, receives it too.
        server.player("Steve").clearReceived();
        assertReceived(run("Carl", "/f accept Vikings"), text("accept", "you-accepted-the-invitation", "faction_name", "Vikings"));
        String broadcast = mainText("Configuration.Messages.broadcast-join-message", "player_name", "Carl");
        assertReceived(received(server.player("Steve")), broadcast);
        assertReceived(received(server.player("Bob")), broadcast);

        assertReceived(run("Bob", "/f leave"), text("leave", "success-message"));
        run("Steve", "/f role set Carl mod");
        // Carl is made a mod and switched to faction chat, so the kick must undo both.
        run("Carl", "/f chat faction");
        assertReceived(run("Steve", "/f kick Carl"), text("kick", "kicked-player", "player_name", "Carl"));
        assertReceived(received(server.player("Carl")), text("kick", "you-got-kicked", "player_name", "Steve", "faction_name", "Vikings"));
        // Kicked, Carl chats in public again and keeps no role.
        server.chat("Carl", "hello after kick");
        server.settle();
        // Bob left earlier, so he receives Carl's message only if it went to public chat.
        assertReceivedContaining(received(server.player("Bob")), "hello after kick");
        File carl = new File(dataFolder(), "DataFiles/FactionPlayers/" + server.player("Carl").getUniqueId() + ".yml");
        // Carl's player file under FactionPlayers, named by his unique id, no longer holds a role
        // entry.
        assertFalse(new String(Files.readAllBytes(carl.toPath())).contains("roleName"));
        restart();
        join("Steve");
        // Bob left and Carl was kicked, so only Steve remains after the restart.
        assertReceived(run("Steve", "/f show"), "  Players: Steve");
    }

    /**
     * The owner can't leave; a full faction (max-players-per-faction) invites nobody; a kick needs a
     * higher role than the target's and a member of the faction.
     */
    @Test
    public void ownerStaysAndKickFollowsPriority() throws Exception {
        YamlConfiguration main = mainConfig();
        // A limit of 3 members, which the restart loads.
        main.set("Configuration.Factions.max-players-per-faction", 3);
        main.save(new File(dataFolder(), "Main-Config.yml"));
        restart();
        for (String name : new String[]{"Steve", "Bob", "Carl", "Alex", "Dave"}) {
            join(name);
        }
        run("Steve", "/f create Vikings");
        run("Alex", "/f create Romans");
        for (String name : new String[]{"Bob", "Carl"}) {
            run("Steve", "/f invite " + name);
            run(name, "/f accept Vikings");
            run("Steve", "/f role set " + name + " mod");
        }
        assertReceived(run("Steve", "/f leave"), text("leave", "you-are-the-owner"));
        // Alex already belongs to Romans, and Dave is refused because Steve, Bob and Carl already
        // make 3.
        assertReceived(run("Steve", "/f invite Alex"), text("invite", "player-already-has-faction", "player_name", "Alex"));
        assertReceived(run("Steve", "/f invite Dave"), text("invite", "max-players-reached"));
        // Bob and Carl are both mods, so an equal role is not enough, and the owner ranks above
        // them both.
        assertReceived(run("Bob", "/f kick Carl"), text("kick", "cant-kick-that-member"));
        assertReceived(run("Bob", "/f kick Steve"), text("kick", "cant-kick-that-member"));
        assertReceived(run("Bob", "/f kick Alex"), text("kick", "player-is-not-in-your-faction", "player_name", "Alex"));
        run("Steve", "/f role set Carl member");
        // Demoted to member, Carl now ranks below Bob, so the kick goes through.
        assertReceived(run("Bob", "/f kick Carl"), text("kick", "kicked-player", "player_name", "Carl"));
    }
}
