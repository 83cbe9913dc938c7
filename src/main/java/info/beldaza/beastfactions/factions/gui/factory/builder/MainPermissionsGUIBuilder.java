/*
 * Builds a one-page permissions menu for a faction, with buttons that open the roles, players and
 * relations menus plus a close button. build reads the inventory size and title from the config
 * under this GUI type's path. It fills a button map with craftButtons and wraps the inventory and
 * map in one page with index 0 inside a MainPermissionsGui. The GUI loads its buttons before the
 * spacer item is applied. The target player plays no part, and real-time updates do nothing here.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.impl.CloseButtonAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PlayersButtonAction;
import info.beldaza.beastfactions.factions.gui.action.impl.RelationsGUIOpenAction;
import info.beldaza.beastfactions.factions.gui.action.impl.RolesButtonAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CloseButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PlayersButton;
import info.beldaza.beastfactions.factions.gui.entity.button.RelationsButton;
import info.beldaza.beastfactions.factions.gui.entity.button.RolesButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.MainPermissionsGui;
import info.beldaza.beastfactions.factions.gui.entity.page.FactionsGUIPage;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.factions.util.GUIUtil;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;

/**
 * Guice singleton, so one builder instance serves every build call; it holds no state besides the
 * injected config and its path.
 */
@Singleton
public class MainPermissionsGUIBuilder extends AbstractGUIBuilder<IFPlayer> {

    // ++++++++++++++++++++{CONSTRUCTOR}++++++++++++++++++++++++

    @Inject
    public MainPermissionsGUIBuilder(@GUIConfig IConfig config) {
        // MAIN_PERMISSIONS_PAGE supplies the path prefix used for the size, title and close-button
        // lookups.
        super(config, GUIType.MAIN_PERMISSIONS_PAGE);
    }

    // ++++++++++++++++++++{PRIVATE METHODS}++++++++++++++++++++++++

    /**
     * Craft all buttons for the gui
     *
     * @param faction Faction for the gui
     * @return HashMap with the buttons
     */
    private HashMap<ButtonAction, List<IButton>> craftButtons(IFaction faction) {
        // This one-argument overload is separate from the inherited paged craftButtons; build
        // calls it directly and never goes through craftPages.
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();

        // Sub-paths under the Buttons section for the three menu-opening buttons, each passed to
        // craftButton with GUIType.MAIN_PERMISSIONS_PAGE.
        String subPathRoles = "Buttons.Roles-Permissions.";
        String subPathPlayers = "Buttons.Players-Permissions.";
        String subPathRelations = "Buttons.Relations-Permissions.";

        //--- ROLES BUTTON ---
        IButton rolesButton = new RolesButton(new RolesButtonAction(faction));
        rolesButton.craftButton(config.getConfig(), new HashMap<>(), GUIType.MAIN_PERMISSIONS_PAGE,
                subPathRoles, ButtonAction.ROLES_GUI_OPEN, Material.REDSTONE);

        //--- PLAYERS BUTTON ---
        IButton playersButton = new PlayersButton(new PlayersButtonAction(faction));
        playersButton.craftButton(config.getConfig(), new HashMap<>(), GUIType.MAIN_PERMISSIONS_PAGE,
                subPathPlayers, ButtonAction.PLAYERS_GUI_OPEN, Material.REDSTONE);

        //--- CLOSE BUTTON -----
        IButton closeButton = new CloseButton(new CloseButtonAction(), path + "close-button-pos");
        // Unlike the other three, the close button gets no GUI type or sub-path; its position key
        // comes from this builder's path instead.
        closeButton.craftButton(config.getConfig(), new HashMap<>(), null, null,
                ButtonAction.CLOSE, Material.REDSTONE);

        //--- RELATIONS BUTTON ---
        IButton relationsButton = new RelationsButton(new RelationsGUIOpenAction(faction));
        relationsButton.craftButton(config.getConfig(), new HashMap<>(), GUIType.MAIN_PERMISSIONS_PAGE,
                subPathRelations, ButtonAction.RELATIONS_GUI_OPEN, Material.REDSTONE);

        // Each action key maps to a list holding exactly one button, so the finished map has four
        // entries, one per button crafted above.
        List<IButton> roles = new ArrayList<>();
        roles.add(rolesButton);
        buttons.put(ButtonAction.ROLES_GUI_OPEN, roles);


        List<IButton> players = new ArrayList<>();
        players.add(playersButton);
        buttons.put(ButtonAction.PLAYERS_GUI_OPEN, players);

        List<IButton> close = new ArrayList<>();
        close.add(closeButton);
        buttons.put(ButtonAction.CLOSE, close);

        List<IButton> rels = new ArrayList<>();
        rels.add(relationsButton);
        buttons.put(ButtonAction.RELATIONS_GUI_OPEN, rels);

        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, IFPlayer target) {
        int guiSize = config.getConfig().getInt(path +"size");
        String title = config.getConfig().getString(path +"title");
        Inventory inventory = GUIUtil.createInventory(guiSize, title);
        HashMap<ButtonAction, List<IButton>> buttons = craftButtons(faction);
        // The title is used as read, with no {page} replacement, because this page is built here
        // rather than by craftPage.
        IPage page = new FactionsGUIPage(inventory, 0, buttons);
        List<IPage> pages = new ArrayList<>();
        pages.add(page);
        IFactionsGUI gui = new MainPermissionsGui(pages, faction);
        // Buttons are loaded into the page before fillWithSpacers receives a freshly built item
        // from getSpacerItem.
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());

        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, IFPlayer target, IButton button, IPage page, IFactionsGUI gui) {}
}
