/*
 * Grants and revokes faction permissions by command for a role, a player and a relation, and
 * checks each reply and that the grants take effect. Refusals cover an unknown permission,
 * removing what is not held, a member without MANAGEPERMISSIONS, and a manager acting on a rank
 * above his own. An INVITE grant is shown to switch /f invite on and off.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;
import info.beldaza.beastfactions.factions.struct.FactionPerm;

import org.junit.Test;

import java.util.List;

/**
 * Job 8: /f permission addto…/removefrom… role, player and relation, a player's permissions shown,
 * /f listpermissions.
 */
public class PermissionsTest extends PluginTestBase {

    @Test
    public void permissionsAddedShownAndListed() {
        join("Steve");
        join("Alex");
        found("Vikings", "Steve", "Alex");
        // Role and permission names are typed in lower case and come back as Member and CLAIM.
        assertReceived(run("Steve", "/f permission addtorole member claim"),
                text("permission", "permission-added-to-role", "role_name", "Member", "permission", "CLAIM"));
        assertReceived(run("Steve", "/f permission addtoplayer Alex KICK"),
                text("permission", "permission-added-to-player", "player_name", "Alex", "permission", "KICK"));
        assertReceived(run("Steve", "/f permission addtorelation Ally HOME"),
                text("permission", "permission-added-to-relation", "relation_name", "Ally", "permission", "HOME"));
        // An unknown permission name is refused.
        assertReceived(run("Steve", "/f permission addtorole member NOSUCH"), text("permission", "the-permission-does-not-exist"));

        List<String> list = run("Steve", "/f listpermissions");
        assertReceived(list, text("listpermissions", "header-general-perms"));
        // Each listed permission pairs its name in brackets with the description FactionPerm
        // holds.
        assertReceivedContaining(list, "( CLAIM ) " + FactionPerm.CLAIM.getDesc());
        assertPermissionsKept();
    }

    @Test
    public void permissionsRemovedRefusedAndApplied() {
        join("Steve");
        join("Alex");
        join("Bob");
        found("Vikings", "Steve", "Alex");
        run("Steve", "/f permission addtorole member CLAIM");
        assertReceived(run("Steve", "/f permission removefromrole member CLAIM"),
                text("permission", "permission-removed-from-role", "role_name", "Member", "permission", "CLAIM"));
        // The second removal is refused because the first one already took CLAIM away.
        assertReceived(run("Steve", "/f permission removefromrole member CLAIM"), text("permission", "doesnt-have-permission-as-role"));
        // Ally was never given HOME here.
        assertReceived(run("Steve", "/f permission removefromrelation Ally HOME"),
                text("permission", "relation-doesnt-have-permission", "relation_name", "Ally", "permission", "HOME"));

        // Refused without MANAGEPERMISSIONS, then above one's own priority; INVITE takes effect.
        assertReceived(run("Alex", "/f permission addtoplayer Alex INVITE"), text("permission", "no-permission-message"));
        assertReceived(run("Alex", "/f invite Bob"), text("invite", "no-permission-message"));
        run("Steve", "/f permission addtoplayer Alex MANAGEPERMISSIONS");
        // Alex holds MANAGEPERMISSIONS now but still cannot change the mod role or Steve, the
        // owner.
        assertReceived(run("Alex", "/f permission addtorole mod CLAIM"), text("permission", "cant-manage-permissions-of-this-player"));
        assertReceived(run("Alex", "/f permission addtoplayer Steve CLAIM"), text("permission", "cant-manage-permissions-of-this-player"));
        run("Alex", "/f permission addtoplayer Alex INVITE");
        // The INVITE that Alex gave himself lets the invitation through.
        assertReceived(run("Alex", "/f invite Bob"), text("invite", "player-invited", "player_name", "Bob"));
        assertReceived(run("Steve", "/f permission removefromplayer Alex INVITE"),
                text("permission", "permission-removed-from-player", "player_name", "Alex", "permission", "INVITE"));
        // The removal takes effect at once, so the next invite is refused again.
        assertReceived(run("Alex", "/f invite Bob"), text("invite", "no-permission-message"));
    }
}
