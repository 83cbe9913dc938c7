/*
 * Picks one of nine injected builders by GUIType, each told apart by its binding annotation, and
 * hands construction or a live button update to it. build returns null for a type without a
 * builder; otherwise it schedules a GUIRemoveEvent for the new GUI on an asynchronous task before
 * returning it. realTimeUpdateButton forwards only the three manage GUI types and ignores the
 * rest. Singleton scope means every caller shares this one set of builders.
 */
package info.beldaza.beastfactions.factions.gui.factory.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.event.GUIRemoveEvent;
import info.beldaza.beastfactions.factions.gui.factory.IFactionsGUIFactory;
import info.beldaza.beastfactions.factions.gui.factory.builder.IFactionsGUIBuilder;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.injection.annotations.MainPermissionsGUI;
import info.beldaza.beastfactions.injection.annotations.PlayerPermissionsGUI;
import info.beldaza.beastfactions.injection.annotations.PlayerPermsManageGUI;
import info.beldaza.beastfactions.injection.annotations.RelationListGUI;
import info.beldaza.beastfactions.injection.annotations.RelationPermissionsManageGUI;
import info.beldaza.beastfactions.injection.annotations.RolePermsManageGUI;
import info.beldaza.beastfactions.injection.annotations.RolesPermissionsGUI;
import info.beldaza.beastfactions.injection.annotations.TopGUI;
import info.beldaza.beastfactions.injection.annotations.WarpsGUI;

import org.bukkit.Bukkit;

@Singleton
public class FactionsGUIFactory implements IFactionsGUIFactory {

    /**
     * Builders arrive by field injection, so they are set only after the constructor runs; calling
     * build on an instance Guice did not populate hits null fields.
     */
    @Inject
    @MainPermissionsGUI
    private IFactionsGUIBuilder mainPermsBuilder;
    @Inject
    @PlayerPermissionsGUI
    private IFactionsGUIBuilder playersPermsBuilder;
    @Inject
    @RolesPermissionsGUI
    private IFactionsGUIBuilder rolesPermsBuilder;
    @Inject
    @PlayerPermsManageGUI
    private IFactionsGUIBuilder playerPermsManageBuilder;
    @Inject
    @RolePermsManageGUI
    private IFactionsGUIBuilder rolesPermissionsManageGUIBuilder;
    @Inject
    @RelationListGUI
    private IFactionsGUIBuilder relationsListBuilder;
    @Inject
    @RelationPermissionsManageGUI
    private IFactionsGUIBuilder relationsManageGUIBuilder;
    @Inject
    @WarpsGUI
    private IFactionsGUIBuilder warpsBuilder;
    @Inject
    @TopGUI
    private IFactionsGUIBuilder topBuilder;

    @Override
    public IFactionsGUI build(GUIType type, IFaction faction, Object target) {
        // Declared without a value so each case assigns it exactly once; that keeps it effectively
        // final, which the scheduled lambda below needs in order to capture it.
        IFactionsGUI gui;
        // A null type throws NullPointerException here. PLAYERS_LIST_PAGE goes to the builder
        // qualified PlayerPermissionsGUI, and RELATIONS_PERMISSIONS_PAGE to the one qualified
        // RelationListGUI.
        switch (type) {
            case ROLES_PERMISSIONS_PAGE:
                gui = rolesPermsBuilder.build(faction, target);
                break;
            case PLAYERS_LIST_PAGE:
                gui = playersPermsBuilder.build(faction, target);
                break;
            case MAIN_PERMISSIONS_PAGE:
                gui = mainPermsBuilder.build(faction, target);
                break;
            case PLAYER_PERMISSIONS_MANAGE_GUI:
                gui = playerPermsManageBuilder.build(faction, target);
                break;
            case ROLE_PERMISSIONS_MANAGE_GUI:
                gui = rolesPermissionsManageGUIBuilder.build(faction, target);
                break;
            case RELATIONS_PERMISSIONS_PAGE:
                gui = relationsListBuilder.build(faction, target);
                break;
            case RELATIONS_PERMISSIONS_MANAGE_GUI:
                gui = relationsManageGUIBuilder.build(faction, target);
                break;
            case WARPS_GUI:
                gui = warpsBuilder.build(faction, target);
                break;
            case TOP_GUI:
                gui = topBuilder.build(faction, target);
                break;
            // Returning here skips the scheduled removal event, so callers get null with nothing
            // queued.
            default:
                return null;
        }
        // Fire a removal event for this GUI 500 ticks after it was built
        Bukkit.getScheduler().runTaskLaterAsynchronously(BeastFactions.getInstance(), () ->
                Bukkit.getPluginManager().callEvent(new GUIRemoveEvent(gui)), 500L);
        // 500 ticks comes to about 25 seconds at Bukkit's nominal 20 ticks per second; the event
        // fires then whether or not the GUI is still cached or open.
        return gui;
    }

    @Override
    public void realTimeUpdateButton(GUIType type, IFaction faction, IButton button, IFactionsGUI gui, IPage page, Object target) {
        switch (type) {
            case PLAYER_PERMISSIONS_MANAGE_GUI:
                playerPermsManageBuilder.realTimeUpdateButton(faction, target, button, page, gui);
                break;
            case ROLE_PERMISSIONS_MANAGE_GUI:
                rolesPermissionsManageGUIBuilder.realTimeUpdateButton(faction, target, button, page, gui);
                break;
            case RELATIONS_PERMISSIONS_MANAGE_GUI:
                relationsManageGUIBuilder.realTimeUpdateButton(faction, target, button, page, gui);
                break;
            // All other types, including the list and top pages, leave the button untouched.
            default:
                break;
        }
    }
}
