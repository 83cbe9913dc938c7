/*
 * Builds the paged GUI where a faction grants or withdraws each permission for one role. build
 * joins the server-wide permission list with the faction's warp permissions and passes it, with
 * the role, to the inherited craftPages. craftButtons turns a list of permissions into
 * PermissionButtons plus home and page buttons. createButton picks the Add or Remove config
 * section from the role's current state, and realTimeUpdateButton calls it again to redraw one
 * button in place, so both paths share the same formatting rule.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.action.impl.ManagePermForRoleAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.RolesListPermissionsHomeAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.HomeButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PermissionButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.RolesPermissionsManageGUI;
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
public class RolesPermissionsManageGUIBuilder extends AbstractGUIBuilder<IFactionRole> {

    /**
     * Config key prefixes. "Add" is used when the role lacks the permission, "Remove" when it holds
     * it, so both sections must exist in the GUI config.
     */
    private final String subPathAdd = "Buttons.Add-Permission-Format-Button.";
    private final String subPathRemove = "Buttons.Remove-Permission-Format-Button.";
    /**
     * Source of the server-wide permissions only; warp permissions come from the faction in build.
     */
    private final IPermissionManager permissionManager;

    @Inject
    public RolesPermissionsManageGUIBuilder(@GUIConfig IConfig config, IPermissionManager permissionManager) {
        super(config, GUIType.ROLE_PERMISSIONS_MANAGE_GUI);
        this.permissionManager = permissionManager;
    }

    /**
     * The parameters subPathRemove and subPathAdd shadow the fields. Callers pass the fields, so the
     * format choice always uses the configured paths.
     */
    private IButton createButton(IFactionRole target, IPermission permission, String subPathRemove, String subPathAdd, int index, IFaction faction) {
        // The action carries this exact role, permission and faction, so each button is bound to
        // one pairing.
        IAction action = new ManagePermForRoleAction(target, permission, faction);
        HashMap<String, String> placeholders = new HashMap<>();

        // These two keys are the only placeholders offered to the Add and Remove formats.
        placeholders.put("permission_name", permission.getName());
        placeholders.put("role_name", target.getDisplayName());

        // The button is a PermissionButton so that realTimeUpdateButton can later read its
        // permission back.
        Material material = Material.PAPER;
        IButton button = new PermissionButton(action, permission);

        String subPath;

        // A role that already has the permission gets the "remove" button format, otherwise the "add" one
        if (target.hasPermission(permission)) {
            subPath = subPathRemove;
        } else {
            subPath = subPathAdd;
        }

        // The add/remove choice is made once, at creation, so the item shows the role's
        // permissions only as of this call.
        button.craftButton(config.getConfig(), placeholders, GUIType.ROLE_PERMISSIONS_MANAGE_GUI, subPath, ButtonAction.ROLE_MANAGE, material);
        button.setIndex(index);

        return button;
    }


    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, IFactionRole target) {
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();

        List<IPermission> permissions = list;

        List<IButton> btns = new ArrayList<>();

        // Indexes are positions within the list passed to this call, e.g. a list of three
        // permissions yields 0, 1 and 2.
        int index = 0;

        for (IPermission permission : permissions) {
            IButton button = createButton(target, permission, subPathRemove, subPathAdd, index, faction);

            btns.add(button);
            index++;
        }

        // Home returns to the faction's role list, not to this role.
        IButton home = new HomeButton(homeButton, new RolesListPermissionsHomeAction(faction));
        // Page targets are plain offsets with no bounds here: on page 2, next points to 3 and
        // previous to 1.
        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1, GUIType.ROLE_PERMISSIONS_MANAGE_GUI));
        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1, GUIType.ROLE_PERMISSIONS_MANAGE_GUI));

        // Each navigation button goes in its own one-element list because the map holds a list per
        // ButtonAction.
        List<IButton> prev = new ArrayList<>();
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        List<IButton> hom = new ArrayList<>();
        hom.add(home);
        buttons.put(ButtonAction.HOME, hom);

        // Permission buttons sit under ROLE_MANAGE, the same ButtonAction createButton passes to
        // craftButton.
        buttons.put(ButtonAction.ROLE_MANAGE, btns);
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, IFactionRole target) {
        List<IPermission> warpPermissions = faction.getWarpPermissions();
        List<IPermission> allPermissions = permissionManager.getAllPermissions();
        // Copying into a new ArrayList keeps addAll from changing the manager's list; global
        // permissions come first, warp permissions after.
        List<IPermission> all = new ArrayList<>(allPermissions);
        all.addAll(warpPermissions);

        List<IPage> pages = craftPages(all, faction, target);
        IFactionsGUI gui = new RolesPermissionsManageGUI(pages, faction, target);
        // loadGUI runs before fillWithSpacers, so spacers are applied to a GUI already loaded with
        // its pages.
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());
        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, IFactionRole target, IButton button, IPage page, IFactionsGUI gui) {
        // Only permission buttons are redrawn; home and page buttons are left as they are.
        if(!(button instanceof PermissionButton)) return;

        PermissionButton permissionButton = (PermissionButton) button;
        // A fresh button with the same permission and index reads the role's current state, so if
        // the role gained or lost the permission since the first draw, the new item uses the other
        // format.
        IButton newButton = createButton(target, permissionButton.getPermission(), subPathRemove, subPathAdd, button.getIndex(), faction);
        // Only the item is copied, so the existing button keeps its original action and index
        // before page.loadButton puts it back on the page.
        button.setItem(newButton.getItem());
        page.loadButton(button);
    }
}
