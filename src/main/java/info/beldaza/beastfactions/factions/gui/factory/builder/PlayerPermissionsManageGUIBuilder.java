/*
 * Builds the paged inventory menu where a faction switches permissions on or off for one player.
 * build gathers every permission the permission manager knows plus the faction's warp permissions,
 * passes that list to the inherited craftPages, then loads the resulting
 * PlayerPermissionsManageGUI and pads it with spacer items. craftButtons turns a list of
 * permissions into one toggle button each, alongside home and page navigation buttons.
 * realTimeUpdateButton later redraws a single toggle after a click. Both paths go through
 * createButton, so a freshly built toggle and a redrawn one look the same for the same permission
 * state.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.action.impl.ManagePermForPlayerAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PlayerListPermissionsHomeAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.HomeButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PermissionButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.PlayerPermissionsManageGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.factions.permission.IPermissionManager;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

@Singleton
public class PlayerPermissionsManageGUIBuilder extends AbstractGUIBuilder<IFPlayer> {

    @Inject
    public PlayerPermissionsManageGUIBuilder(@GUIConfig IConfig config, IPermissionManager permissionManager) {
        super(config, GUIType.PLAYER_PERMISSIONS_MANAGE_GUI);
        this.permissionManager = permissionManager;
    }

    /**
     * Config section prefixes for the two looks of a toggle. The remove format is used while the
     * player holds the permission, and the add format while they do not.
     */
    private final String subPathAdd = "Buttons.Add-Permission-Format-Button.";
    private final String subPathRemove = "Buttons.Remove-Permission-Format-Button.";

    private final IPermissionManager permissionManager;


    /**
     * Builds one toggle whose action changes this permission for the target player. The look is
     * picked from target.hasPermissionAsPlayer at call time: a player who holds the permission
     * gets the Remove-Permission-Format-Button section, and one who lacks it gets Add. The two
     * path parameters shadow the fields of the same names, and both callers pass those fields. The
     * index is stored on the button so realTimeUpdateButton can rebuild it with the same index.
     */
    private IButton createButton(IFPlayer target, IPermission permission, String subPathRemove, String subPathAdd, int index){
        IAction action = new ManagePermForPlayerAction(target, permission);
        HashMap<String, String> placeholders = new HashMap<>();
        placeholders.put("permission_name", permission.getName());
        placeholders.put("player_name", target.getName());
        Material material = Material.PAPER;
        IButton button = new PermissionButton(
                action, permission
        );
        String subPath = target.hasPermissionAsPlayer(permission) ? subPathRemove : subPathAdd;
        button.craftButton(config.getConfig(), placeholders, GUIType.PLAYER_PERMISSIONS_MANAGE_GUI, subPath, ButtonAction.PLAYER_MANAGE, material);
        button.setIndex(index);
        return button;
    }

    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, IFPlayer target) {
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();
        // This is an unchecked cast, so the raw list must hold IPermission elements. Any other
        // element throws ClassCastException when the loop reads it.
        List<IPermission> permissions = (List<IPermission>) list;

        List<IButton> btns = new ArrayList<>();
        // Indexes restart at 0 for each list passed in, so three permissions become buttons 0, 1
        // and 2.
        int index = 0;
        for (IPermission permission : permissions){
            IButton button = createButton(target, permission, subPathRemove, subPathAdd, index);
            btns.add(button);
            index++;
        }

        IButton home = new HomeButton(homeButton, new PlayerListPermissionsHomeAction(faction));

        // Target page numbers are computed with no bounds check: on page 0 this gives next 1 and
        // previous -1.
        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1, GUIType.PLAYER_PERMISSIONS_MANAGE_GUI));

        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1, GUIType.PLAYER_PERMISSIONS_MANAGE_GUI));

        // Each navigation button goes into its own single-element list because the map values are
        // lists. The toggles are filed under PLAYER_MANAGE, the same key they were crafted with.
        List<IButton> prev = new ArrayList<>();
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        List<IButton> hom = new ArrayList<>();
        hom.add(home);
        buttons.put(ButtonAction.HOME, hom);

        buttons.put(ButtonAction.PLAYER_MANAGE, btns);
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, IFPlayer target) {
        List<IPermission> warpPermissions = faction.getWarpPermissions();
        List<IPermission> allPermissions = permissionManager.getAllPermissions();
        // The copy lets the warp permissions be appended without changing the manager's list.
        // Manager permissions come first and warp permissions follow, in that order.
        List<IPermission> all = new ArrayList<>(allPermissions);
        all.addAll(warpPermissions);

        List<IPage> pages = craftPages(all, faction, target);
        IFactionsGUI gui = new PlayerPermissionsManageGUI(pages, faction, target);
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());

        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, IFPlayer target, IButton button, IPage page, IFactionsGUI gui) {
        // Only permission toggles change their look after a click; home and page buttons are left
        // as they are.
        if (!(button instanceof PermissionButton))
            return;

        PermissionButton permissionButton = (PermissionButton) button;
        // The fresh button rereads the player's current permission state. Only its item is copied
        // over, so the existing button keeps its original action and index.
        IButton newButton = createButton(target, permissionButton.getPermission(), subPathRemove, subPathAdd, button.getIndex());

        button.setItem(newButton.getItem());

        // Hands the updated button back to the page so its new item is loaded.
        page.loadButton(button);
    }
}
