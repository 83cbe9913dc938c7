/*
 * Walks Steve through the permissions GUI by clicking items found by their display names. He sets
 * one permission for a role, one for a player and one for a relation, then closes the GUI. The
 * role page is shrunk first so paging can be checked. The toggles are checked by the same helper
 * PermissionsTest uses after granting the same permissions by command.
 */
package info.beldaza.beastfactions.jobs;

import info.beldaza.beastfactions.PluginTestBase;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 9: /f perms gui, its roles, players and relations lists, paging, home and close buttons, and
 * the permission toggles.
 */
public class PermissionsGUITest extends PluginTestBase {

    private Inventory shown() {
        return server.player("Steve").getOpenInventory().getTopInventory();
    }

    /**
     * Scans every slot of the open top inventory and compares the label with the display name
     * stripped of colours. A result of -1 means no such item, which lets tests assert that an item
     * is absent.
     */
    private int slotOf(String label) {
        for (int slot = 0; slot < shown().getSize(); slot++) {
            ItemStack item = shown().getItem(slot);
            if (item != null && item.hasItemMeta() && label.equals(plain(item.getItemMeta().getDisplayName()))) {
                return slot;
            }
        }
        return -1;
    }

    /** Steve clicks the item of that label; the click is refused, so nothing is taken out. */
    private void click(String label) {
        int slot = slotOf(label);
        assertTrue(label + " not shown", slot >= 0);
        assertFalse(server.click("Steve", slot));
        // Runs after each click so the menu it opens is in place before the next label is looked
        // up.
        server.settle();
    }

    @Test
    public void menusPageAndTogglesAreSaved() throws Exception {
        // A smaller page for a role's permissions, so they take two pages.
        File file = new File(dataFolder(), "GUI-Config.yml");
        YamlConfiguration gui = YamlConfiguration.loadConfiguration(file);
        String role = "GUIS.Permissions-GUI.Role-Permissions-Manage-GUI.";
        // A 36-slot inventory has four rows, and slots 30 to 32 sit in its last row, 27 to 35.
        gui.set(role + "size", 36);
        gui.set(role + "previous-page-button-position", 30);
        gui.set(role + "home-button-position", 31);
        gui.set(role + "next-page-button-position", 32);
        gui.save(file);
        restart();
        join("Steve");
        join("Alex");
        found("Vikings", "Steve", "Alex");

        run("Steve", "/f perms gui");
        click("Permissions of roles!");
        click("Member");
        click("Press to go to next page!");
        assertTrue(slotOf("CHANGEROLEPREFIX") >= 0 && slotOf("CLAIM") < 0);
        click("Press to go to previous page!");
        click("CLAIM");
        click("Press to go to main menu!");
        click("Press to go to main menu!");
        click("Permissions of players!");
        click("Alex");
        click("KICK");
        click("Press to go to main menu!");
        click("Press to go to main menu!");
        click("Permissions of relations!");
        click("Ally");
        click("HOME");
        click("Press to go to main menu!");
        click("Press to go to main menu!");
        click("Close gui");
        // Once the GUI is closed, the top inventory no longer holds the close button.
        assertEquals(-1, slotOf("Close gui"));
        assertPermissionsKept();
    }
}
