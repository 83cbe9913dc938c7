/*
 * Builds the default settings for the plugin's inventory menus by passing dotted keys and their
 * default values to addPath inside init. Each key is formed by joining prefixes that each end in a
 * dot, so the back button section yields keys such as GUIS.Common-Buttons.Back-Button.material,
 * .name and .damage. Item types are stored as enum-name strings. Where a name differs between
 * server versions, it is chosen at runtime with BeastFactions.isNewMinecraftVersion. Most menus
 * use 54 slots (six rows of nine), the top menu uses 18, and the top menu's lore is generated from
 * SpawnerInitialValues and BlocksInitialValues.
 */
package info.beldaza.beastfactions.config.path;

import config.path.impl.PathColl;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.struct.BlocksInitialValues;
import info.beldaza.beastfactions.factions.struct.SpawnerInitialValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * Collection of defaults for the GUIS section with no fields of its own. All its content comes
 * from init, so the values depend on the running server version and on the enum contents at the
 * moment init is called.
 */
public class GUIConfigPathColl extends PathColl {

    /**
     * Sections are added one after another, each under its own prefix. Keys never clash even where
     * the last part repeats: Add-Permission-Format-Button appears under the player, role and
     * relation manage menus, but each time with a different prefix.
     */
    @Override
    public void init() {
        // Paths for generic GUI things
        String settings = "GUIS.Settings.";
        // The flag lives under GUIS.Settings., the only generic settings section here, and its
        // default is true.
        addPath(settings + "craft-guis-every-time-they-are-closed",
                true);
        // The explanation is saved as an ordinary string value under the key info, so it sits in
        // the settings data next to the flag it describes rather than as a file comment.
        addPath(settings + "info", "The above setting could cause a high CPU ussage, " +
                "but is highly recommended to avoid concurrent errors, like when " +
                "a player creates a new role for his faction and another player opens " +
                "the permissions gui for roles at the same moment");
        // Paths for generic buttons in all GUIs
        String commonButtons = "GUIS.Common-Buttons.";
        // Each common button gets the same three keys: material, name and damage. Names use &
        // followed by a code character, the colour-code notation, and are stored unconverted.
        String backButton = commonButtons + "Back-Button.";
        // Material.toString gives the enum constant's name, so the stored value is the text ARROW
        // rather than an object.
        addPath(backButton + "material", Material.ARROW.toString());
        addPath(backButton + "name", "&dPress to go back!");
        // Damage is the item data value. It is 0 for every button except the player head on old versions
        // (3, see below), so each item's plain default variant is used.
        addPath(backButton + "damage", 0);
        String nextButton = commonButtons + "Next-Page-Button.";
        addPath(nextButton + "material", Material.ARROW.toString());
        addPath(nextButton + "name", "&dPress to go to next page!");
        addPath(nextButton + "damage", 0);
        String previousButton = commonButtons + "Previous-Page-Button.";
        addPath(previousButton + "material", Material.ARROW.toString());
        addPath(previousButton + "name", "&dPress to go to previous page!");
        addPath(previousButton + "damage", 0);
        String homeButton = commonButtons + "Home-Button.";
        addPath(homeButton + "material", Material.NETHER_STAR.toString());
        addPath(homeButton + "name", "&ePress to go to main menu!");
        addPath(homeButton + "damage", 0);
        // This is the only button default with a matching position key in this class,
        // close-button-pos in the main permissions menu; the paged menus store positions only for
        // previous, next and home.
        String closeButton = commonButtons + "Close-Button.";
        addPath(closeButton + "material", Material.BARRIER.toString());
        addPath(closeButton + "name", "&cClose gui");
        addPath(closeButton + "damage", 0);
        // Permissions GUI
        String permissionsGUI = "GUIS.Permissions-GUI.";
        String mainPermissionsGUI = permissionsGUI + "Main-Permissions-GUI.";
        // 54 slots is six rows of nine, so valid slot indices run from 0 to 53.
        addPath(mainPermissionsGUI + "size", 54);
        addPath(mainPermissionsGUI + "title", "&eFaction Permissions");
        // 53 is the last index of a 54-slot menu, the bottom-right corner.
        addPath(mainPermissionsGUI + "close-button-pos", 53);
        String mainPermissionsButtons = mainPermissionsGUI + "Buttons.";
        String spacers = mainPermissionsButtons + "Spacers.";
        // The pane's enum name differs by version, so it is looked up by string with
        // Material.valueOf instead of a constant. Only the branch for the running version is
        // evaluated, and valueOf throws IllegalArgumentException for a name the server's enum
        // lacks. The same check is repeated for every spacer section below.
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacers + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacers + "material", Material.valueOf("STAINED_GLASS_PANE").toString());

        addPath(spacers + "damage", 0);
        String rolesButton = mainPermissionsButtons + "Roles-Permissions.";
        addPath(rolesButton + "material", Material.BOOK.toString());
        addPath(rolesButton + "name", "&bPermissions of roles!");
        // Each lore is a new list with one entry per tooltip line, built up and then handed to
        // addPath as a whole.
        List<String> loreRoles = new ArrayList<>();
        loreRoles.add("&eClick here to manage");
        loreRoles.add("&ethe permissions of roles!");
        addPath(rolesButton + "lore", loreRoles);
        // Positions 22, 31 and 40 are all column 4 (zero-based) of rows 2, 3 and 4: 2*9+4=22,
        // 3*9+4=31, 4*9+4=40. The three buttons therefore form a centred vertical line.
        addPath(rolesButton + "position", 22);
        addPath(rolesButton + "damage", 0);
        String playersButton = mainPermissionsButtons + "Players-Permissions.";
        addPath(playersButton + "material", Material.REDSTONE.toString());
        addPath(playersButton + "name", "&bPermissions of players!");
        List<String> lorePlayers = new ArrayList<>();
        lorePlayers.add("&eClick here to manage");
        lorePlayers.add("&ethe permissions of players!");
        addPath(playersButton + "lore", lorePlayers);
        addPath(playersButton + "position", 31);
        addPath(playersButton + "damage", 0);
        String relationsButton = mainPermissionsButtons + "Relations-Permissions.";
        addPath(relationsButton + "material", Material.DIAMOND_SWORD.toString());
        addPath(relationsButton + "name", "&bPermissions of relations!");
        List<String> loreRelationsButton = new ArrayList<>();
        loreRelationsButton.add("&eClick here to manage");
        loreRelationsButton.add("&ethe permissions of relations!");
        addPath(relationsButton + "lore", loreRelationsButton);
        addPath(relationsButton + "position", 40);
        addPath(relationsButton + "damage", 0);

        // Roles permissions GUI
        String rolesPath = permissionsGUI + "Roles-Permissions-GUI.";
        addPath(rolesPath + "size", 54);
        // {page} is stored literally as a braced token, the same form as the name tokens such as
        // {role_name} used below.
        addPath(rolesPath + "title", "&eList of roles &dPage: &7{page}");
        // 48, 49 and 50 lie in the bottom row, which covers slots 45 to 53: 45+3=48, 45+4=49 (the
        // centre) and 45+5=50. Previous, home and next therefore sit side by side, and every paged
        // permissions menu below reuses these three numbers.
        addPath(rolesPath + "previous-page-button-position", 48);
        addPath(rolesPath + "next-page-button-position", 50);
        addPath(rolesPath + "home-button-position", 49);
        String buttonsRoles = rolesPath + "Buttons.";
        String rolesSpacers = buttonsRoles + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(rolesSpacers + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(rolesSpacers + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(rolesSpacers + "damage", 0);
        // The name is only the braced token {role_name}, so this key holds a template for a role
        // button rather than a fixed label.
        String roleFormatButton = buttonsRoles + "Role-Format-Button.";
        addPath(roleFormatButton + "material", Material.DIAMOND_AXE.toString());
        addPath(roleFormatButton + "name", "{role_name}");
        List<String> loreRole = new ArrayList<>();
        loreRole.add("&eClick here to manage");
        loreRole.add("&ethe permissions of this role!");
        addPath(roleFormatButton + "lore", loreRole);
        addPath(roleFormatButton + "damage", 0);

        // Players permissions GUI
        String playersPath = permissionsGUI + "Players-Permissions-GUI.";
        // Same size, title pattern and button positions as the roles list, with Players in the
        // title.
        addPath(playersPath + "size", 54);
        addPath(playersPath + "title", "&eList of Players &dPage: &7{page}");
        addPath(playersPath + "previous-page-button-position", 48);
        addPath(playersPath + "next-page-button-position", 50);
        addPath(playersPath + "home-button-position", 49);
        String buttonsPlayers = playersPath + "Buttons.";
        String spacersPlayers = buttonsPlayers + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacersPlayers + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacersPlayers + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacersPlayers + "damage", 0);
        String playerFormatButton = buttonsPlayers + "Player-Format-Button.";
        Material playersMat;
        // The head item has a different enum name on new versions than on old ones, so the name is
        // chosen the same way as for the spacers; on old ones its data value 3 is the player head.
        if(BeastFactions.isNewMinecraftVersion())
            playersMat = Material.valueOf("PLAYER_HEAD");
        else
            playersMat = Material.valueOf("SKULL_ITEM");
        // The chosen head material is stored by its enum name, so the text differs between old and
        // new servers just like the spacer panes.
        addPath(playerFormatButton + "material", playersMat.toString());
        addPath(playerFormatButton + "name", "&a{player_name}");

        List<String> lorePlayer = new ArrayList<>();
        lorePlayer.add("&eClick here to manage");
        lorePlayer.add("&ethe permissions of this player!");
        addPath(playerFormatButton + "lore", lorePlayer);
        // The damage is chosen by the same version check as the head material, so PLAYER_HEAD is
        // always paired with 0 and SKULL_ITEM with 3.
        addPath(playerFormatButton + "damage", BeastFactions.isNewMinecraftVersion() ? 0 : 3);

        // Player permissions manage
        String playersManage = permissionsGUI + "Player-Permissions-Manage-GUI.";
        addPath(playersManage + "size", 54);
        // The title uses {player_name} where the lists use {page}, so this menu's title names the
        // player being managed.
        addPath(playersManage + "title", "&ePermissions of: &a{player_name}");
        addPath(playersManage + "previous-page-button-position", 48);
        addPath(playersManage + "next-page-button-position", 50);
        addPath(playersManage + "home-button-position", 49);
        String playerManageButtons = playersManage + "Buttons.";
        String spacersPlayerManage = playerManageButtons + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacersPlayerManage + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacersPlayerManage + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacersPlayerManage + "damage", 0);
        // The add and remove templates share the name token {permission_name}. REDSTONE with
        // yellow (&e) lore marks the add button, and EMERALD with red (&c) lore marks the remove
        // button.
        String addPermissionFormatButton = playerManageButtons + "Add-Permission-Format-Button.";
        addPath(addPermissionFormatButton + "material", Material.REDSTONE.toString());
        addPath(addPermissionFormatButton + "name", "&a{permission_name}");

        List<String> lorePermission = new ArrayList<>();
        lorePermission.add("&eClick here to add");
        // {player_name} appears inside the lore as well as in the title, so one line carries both
        // a permission token and a player token.
        lorePermission.add("&ethis permission to &a{player_name} &e!");
        addPath(addPermissionFormatButton + "lore", lorePermission);
        addPath(addPermissionFormatButton + "damage", 0);
        String removePermissionFormatButton = playerManageButtons + "Remove-Permission-Format-Button.";
        addPath(removePermissionFormatButton + "material", Material.EMERALD.toString());
        addPath(removePermissionFormatButton + "name", "&a{permission_name}");
        List<String> removeLore = new ArrayList<>();
        removeLore.add("&cClick here to remove");
        removeLore.add("&cthis permission from &a{player_name} &c!");
        addPath(removePermissionFormatButton + "lore", removeLore);
        addPath(removePermissionFormatButton + "damage", 0);

        // Role permissions manage
        String rolesManage = permissionsGUI + "Role-Permissions-Manage-GUI.";
        // Mirrors the player manage menu key for key, with {role_name} taking the place of
        // {player_name} in the title and both lores.
        addPath(rolesManage + "size", 54);
        addPath(rolesManage + "title", "&ePermissions of: &a{role_name}");
        addPath(rolesManage + "previous-page-button-position", 48);
        addPath(rolesManage + "next-page-button-position", 50);
        addPath(rolesManage + "home-button-position", 49);
        String rolesManageButtons = rolesManage + "Buttons.";
        String spacerRolesManage = rolesManageButtons + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacerRolesManage + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacerRolesManage + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacerRolesManage + "damage", 0);
        String addPermissionToRole = rolesManageButtons + "Add-Permission-Format-Button.";
        addPath(addPermissionToRole + "material", Material.REDSTONE.toString());
        addPath(addPermissionToRole + "name", "&a{permission_name}");
        List<String> loreRoleManage = new ArrayList<>();
        loreRoleManage.add("&eClick here to add");
        loreRoleManage.add("&ethis permission to &a{role_name} &e!");
        addPath(addPermissionToRole + "lore", loreRoleManage);
        addPath(addPermissionToRole + "damage", 0);
        String removePermManage = rolesManageButtons + "Remove-Permission-Format-Button.";
        addPath(removePermManage + "material", Material.EMERALD.toString());
        addPath(removePermManage + "name", "&a{permission_name}");
        List<String> removeLoreManage = new ArrayList<>();
        removeLoreManage.add("&cClick here to remove");
        removeLoreManage.add("&cthis permission from &a{role_name} &c!");
        addPath(removePermManage + "lore", removeLoreManage);
        addPath(removePermManage + "damage", 0);

        // Relations GUI
        String relationsPath = permissionsGUI + "Relations-Permissions-GUI.";
        // The relations list uses the same layout as the roles and players lists, with PAPER as
        // its item and {relation_name} as its token.
        addPath(relationsPath + "size", 54);
        addPath(relationsPath + "title", "&eList of relations &dPage: &7{page}");
        addPath(relationsPath + "previous-page-button-position", 48);
        addPath(relationsPath + "next-page-button-position", 50);
        addPath(relationsPath + "home-button-position", 49);
        String buttonsRelations = relationsPath + "Buttons.";
        String spacerRelations = buttonsRelations + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacerRelations + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacerRelations + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacerRelations + "damage", 0);
        String relationsFormatButton = buttonsRelations + "Relation-Format-Button.";
        addPath(relationsFormatButton + "material", Material.PAPER.toString());
        addPath(relationsFormatButton + "name", "&a{relation_name}");

        List<String> relsLore = new ArrayList<>();
        relsLore.add("&eClick here to manage");
        relsLore.add("&ethe permissions of this relation!");
        addPath(relationsFormatButton + "lore", relsLore);
        addPath(relationsFormatButton + "damage", 0);
        // This prefix is built from permissionsGUI, not from relationsPath, so the manage menu is
        // a sibling of the relations list and not nested inside it.
        String relationsManage = permissionsGUI + "Relation-Permissions-Manage-GUI.";
        addPath(relationsManage + "size", 54);
        addPath(relationsManage + "title", "&ePermissions of: &a{relation_name}");
        addPath(relationsManage + "previous-page-button-position", 48);
        addPath(relationsManage + "next-page-button-position", 50);
        addPath(relationsManage + "home-button-position", 49);
        String relationsManageBtns = relationsManage + "Buttons.";
        String spacerRelationsManage = relationsManageBtns + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacerRelationsManage + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacerRelationsManage + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacerRelationsManage + "damage", 0);
        String addPermissionToRelation = relationsManageBtns + "Add-Permission-Format-Button.";
        addPath(addPermissionToRelation + "material", Material.REDSTONE.toString());
        addPath(addPermissionToRelation + "name", "&a{permission_name}");
        List<String> loreRelation = new ArrayList<>();
        loreRelation.add("&eClick here to add");
        loreRelation.add("&ethis permission to &a{relation_name} &e!");
        addPath(addPermissionToRelation + "lore", loreRelation);
        addPath(addPermissionToRelation + "damage", 0);
        // Both relation format buttons follow the same REDSTONE add and EMERALD remove pattern as
        // the player and role manage menus.
        String relationRemovePerm = relationsManageBtns + "Remove-Permission-Format-Button.";
        addPath(relationRemovePerm + "material", Material.EMERALD.toString());
        addPath(relationRemovePerm + "name", "&a{permission_name}");
        List<String> removeRelLore = new ArrayList<>();
        removeRelLore.add("&cClick here to remove");
        removeRelLore.add("&cthis permission from &a{relation_name} &c!");
        addPath(relationRemovePerm + "lore", removeRelLore);
        addPath(relationRemovePerm + "damage", 0);

        // Paths for warps GUI
        String pathWarps = "GUIS.Warps-GUI.";
        // The warps menu sits directly under GUIS., outside the permissions section, and stores
        // positions only for previous and next.
        addPath(pathWarps + "size", 54);
        addPath(pathWarps + "title", "&eFaction warps");
        addPath(pathWarps + "previous-page-button-position", 48);
        addPath(pathWarps + "next-page-button-position", 50);
        String warpsButtons = pathWarps + "Buttons.";
        String spacersWarps = warpsButtons + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacersWarps + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacersWarps + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacersWarps + "damage", 0);
        String warpFormatButton = warpsButtons + "Warp-Format-Button.";
        addPath(warpFormatButton + "material", Material.REDSTONE.toString());
        addPath(warpFormatButton + "name", "&a{warp_name}");
        List<String> lorewarps = new ArrayList<>();
        // The lore frames the warp with separator lines. Entries holding a single space act as
        // blank tooltip lines, and each braced token ({warp_name}, {warp_permission},
        // {warp_location}) is stored unfilled.
        lorewarps.add("&7<<<<< &d{warp_name} &7>>>>>");
        lorewarps.add("&8--------------------------------");
        lorewarps.add(" ");
        lorewarps.add("&ePermission: &7{warp_permission}!");
        lorewarps.add("&eLocation: &7{warp_location}!");
        lorewarps.add(" ");
        lorewarps.add("&8--------------------------------");
        lorewarps.add("&eLeft click to teleport!");
        addPath(warpFormatButton + "lore", lorewarps);
        addPath(warpFormatButton + "damage", 0);

        // Paths for Top GUI
        String pathTop = "GUIS.Top-GUI.";
        // 18 slots is two rows. Slot 9 is the first and slot 17 the last of the second row, so the
        // page buttons sit at its two ends.
        addPath(pathTop + "size", 18);
        addPath(pathTop + "title", "&eFactions Top page: &7{page}");
        addPath(pathTop + "previous-page-button-position", 9);
        addPath(pathTop + "next-page-button-position", 17);
        String topButtons = pathTop + "Buttons.";
        String spacersTop = topButtons + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacersTop + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacersTop + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacersTop + "damage", 0);
        String topFormatButton = topButtons + "Top-Slot-Format-Button.";
        addPath(topFormatButton + "material", Material.DIAMOND_SWORD.toString());
        addPath(topFormatButton + "name", "&dTOP &7{top_pos} &8-> &e{faction_name}");
        // The hover list is built in three parts: fixed summary lines, then one line per valued
        // spawner type, then one line per valued block. Its length therefore depends on the enum
        // contents of the running server.
        List<String> hover = new ArrayList<>();
        hover.add("&7<<< &6Top Details for: &c{faction_name} &7>>>");
        hover.add(" ");
        hover.add("&c➠ &7Top position: &e{top_position}");
        hover.add("&c➠ &7Faction owner: &e{faction_owner_name}");
        hover.add("&c➠ &7Total value: &e{faction_total_value} &a$");
        hover.add("&c➠ &7Players money: &e{faction_players_total_money} &a$");
        hover.add("&c➠ &7Richest player: &e{richest_player_name}");
        hover.add(" ");
        hover.add(" ");
        hover.add("  &d➠➠➠ &eSpawners ");
        hover.add("  &7➠ &cTotal: &e{spawners_total_value} &a$");
        hover.add(" ");
        // Lines follow the enum declaration order. A type gets a line only if it is alive, is
        // neither an armor stand nor a player, and SpawnerInitialValues.getByName knows its name.
        // TopPathColl uses the same filter but gives unlisted types a value of 0, whereas here
        // they get no line.
        for(EntityType entityType : EntityType.values()){
            if (entityType.isAlive() && !entityType.equals(EntityType.ARMOR_STAND)
                    && !entityType.equals(EntityType.PLAYER)) {
                SpawnerInitialValues value = SpawnerInitialValues.getByName(entityType
                    .toString());
                if (value != null) {
                    // The enum name appears in both the label and the token. For example, if
                    // ZOMBIE has an entry, the line reads "&7➠ &eZOMBIE spawners:
                    // &c{amount_of_ZOMBIE_spawners}" after the leading spaces.
                    hover.add("     &7➠ &e" +entityType.toString()+" spawners: &c{amount_of_"
                            +entityType.toString()+"_spawners}");
                }
            }
        }
        hover.add(" ");
        hover.add(" ");
        hover.add("  &d➠➠➠ &6Blocks ");
        hover.add("  &7➠ &cTotal: &e{blocks_total_value} &a$");
        hover.add(" ");
        for (Material material : Material.values()) {
            // The list of all BlocksInitialValues is rebuilt on every pass of the loop. contains
            // is true only when getByName returns one of those constants, and an enum's values
            // never include null, so a material without an entry adds no line.
            List<BlocksInitialValues> blocks = Arrays.asList(BlocksInitialValues.values());
            if(blocks.contains(BlocksInitialValues.getByName(material.toString()))){
                // The token follows the pattern {amount_of_<MATERIAL>_blocks}, mirroring the
                // spawner tokens above with _blocks in place of _spawners.
                hover.add("     &7➠ &e" +material.toString()+" blocks: &c{amount_of_"
                            +material.toString()+"_blocks}");
            }
        }
        hover.add(" ");
        // The finished list, with the summary, spawner and block lines, is stored as the single
        // lore of the top format button.
        addPath(topFormatButton + "lore", hover);
        addPath(topFormatButton + "damage", 0);

        // Commands GUI
        String pathCommands = "GUIS.Commands-GUI.";
        addPath(pathCommands + "size", 54);
        addPath(pathCommands + "title", "&eAvailable commands");
        addPath(pathCommands + "previous-page-button-position", 48);
        addPath(pathCommands + "next-page-button-position", 50);

        String commandsButtons = pathCommands + "Buttons.";
        String spacerCommands = commandsButtons + "Spacers.";
        if(BeastFactions.isNewMinecraftVersion())
            addPath(spacerCommands + "material", Material.valueOf("BLUE_STAINED_GLASS_PANE").toString());
        else
            addPath(spacerCommands + "material", Material.valueOf("STAINED_GLASS_PANE").toString());
        addPath(spacerCommands + "damage", 0);
        // Enabled and disabled commands get separate templates with the same name format. EMERALD
        // with green state text marks an enabled command, and REDSTONE with red state text marks a
        // disabled one.
        String commandFormatEnabled = commandsButtons + "Command-Format-Enabled-Button.";
        String commandFormatDisabled = commandsButtons + "Command-Format-Disabled-Button.";
        addPath(commandFormatEnabled + "material", Material.EMERALD.toString());
        addPath(commandFormatEnabled + "name", "&7/f &e{command_name}");
        List<String> loreEnabled = new ArrayList<>();
        loreEnabled.add("&eCommand &AENABLED");
        loreEnabled.add("&eClick here to &cDISABLE &ethis command!");
        addPath(commandFormatEnabled + "lore", loreEnabled);
        addPath(commandFormatEnabled + "damage", 0);
        addPath(commandFormatDisabled + "material", Material.REDSTONE.toString());
        addPath(commandFormatDisabled + "name", "&7/f &e{command_name}");
        List<String> loreDisabled = new ArrayList<>();
        loreDisabled.add("&eCommand &cDISABLED");
        loreDisabled.add("&eClick here to &aENABLE &ethis command!");
        addPath(commandFormatDisabled + "lore", loreDisabled);
        addPath(commandFormatDisabled + "damage", 0);
    }

}
