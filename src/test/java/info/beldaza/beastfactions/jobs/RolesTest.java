/*
 * Creates, assigns, renames, reprioritises and removes faction roles by command, and checks the
 * replies, the role list and Alex's role after a restart. The second test covers the refusals:
 * members without SETROLE, changes aimed at the owner, at oneself or up to mod, priority changes
 * by anyone but the owner, a second default role, and removing the default.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;

/**
 * Job 7: /f role set|list|create|remove|changeprefix|priority.
 */
public class RolesTest extends PluginTestBase {

    @Test
    public void rolesCreatedSetChangedListedAndRemoved() {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve", "Alex");
        // The arguments are the name, a coloured display prefix, whether it is the default role,
        // and the priority.
        assertReceived(run("Steve", "/f role create Guard &bGuard false 1"), text("role", "role-created", "role_display_name", "Guard"));
        assertReceived(run("Steve", "/f role set Alex Guard"), text("role", "role-set", "player_name", "Alex", "role", "Guard"));
        assertReceived(received(server.player("Alex")), text("role", "changed-your-role", "player_name", "Steve", "role", "Guard"));
        assertReceived(run("Steve", "/f role set Alex Nope"), text("role", "role-does-not-exist"));
        // Messages show display names without their colour codes.
        assertReceived(run("Steve", "/f role changeprefix Guard &cWarden"),
                text("role", "role-prefix-changed", "role_old_display_name", "Guard", "role_new_display_name", "Warden"));
        assertReceived(run("Steve", "/f role priority Guard 0"),
                text("role", "role-priority-changed", "role_display_name", "Warden", "role_old_priority", "1", "role_new_priority", "0"));
        // The lower-case name removes the role shown as Mod.
        assertReceived(run("Steve", "/f role remove mod"), text("role", "role-removed", "role_display_name", "Mod"));
        List<String> list = run("Steve", "/f role list");
        assertReceived(list, "  > Guard");
        assertFalse(list.contains("  > mod"));
        restart();
        join("Steve");
        // After the restart Alex still has the renamed role, with no permissions.
        assertReceived(run("Steve", "/f role Alex"), text("role", "see-role", "role_name", "Warden", "permissions", ""));
    }

    @Test
    public void priorityOwnerAndDefaultRoleRules() {
        join("Steve");
        join("Alex");
        join("Bob");
        found("Vikings", "Steve", "Alex", "Bob");
        assertReceived(run("Bob", "/f role set Alex mod"), text("role", "no-permission-message"));
        run("Steve", "/f permission addtoplayer Alex SETROLE");
        // Even with SETROLE, Alex cannot change the owner, raise Bob to mod, or change his own
        // role.
        assertReceived(run("Alex", "/f role set Steve member"), text("role", "cant-change-players-role"));
        assertReceived(run("Alex", "/f role set Bob mod"), text("role", "cant-change-players-role"));
        assertReceived(run("Alex", "/f role set Alex mod"), text("role", "cant-change-players-role"));
        assertReceived(run("Steve", "/f role set Bob mod"), text("role", "role-set", "player_name", "Bob", "role", "Mod"));
        assertReceived(run("Alex", "/f role priority mod 5"), text("role", "only-owner-can-change-priority"));

        // Member is already the default, so a second default role is refused.
        assertReceived(run("Steve", "/f role create Guard Guard true 1"), text("role", "there-is-a-default-role-already"));
        assertReceived(run("Steve", "/f role remove member"), text("role", "cant-remove-default-role"));
        // A member of a removed role falls back to the default role.
        run("Steve", "/f role remove mod");
        assertReceived(run("Steve", "/f role Bob"), text("role", "see-role", "role_name", "Member", "permissions", ""));
    }
}
