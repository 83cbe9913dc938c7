/*
 * Builds the paged menu where a faction toggles permissions for one relation. build asks the
 * permission manager only for permissions that can be granted to relations, passes them to the
 * inherited craftPages, and wraps the pages in a RelationsManageGUI padded with spacers.
 * craftButtons makes one toggle per permission plus home and page navigation. realTimeUpdateButton
 * redraws a clicked toggle through the same createButton, so both paths show the add or remove
 * look from the faction's current setting. The state being checked is held on the faction, not on
 * the relation.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.action.impl.ManagePermForRelationAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.RelationsListPermissionsHomeAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.HomeButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PermissionButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.RelationsManageGUI;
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
public class RelationPermissionsManageGUIBuilder extends AbstractGUIBuilder<IRelation> {

    @Inject
    public RelationPermissionsManageGUIBuilder(@GUIConfig IConfig config, IPermissionManager permissionManager) {
        super(config, GUIType.RELATIONS_PERMISSIONS_MANAGE_GUI);
        this.permissionManager = permissionManager;
    }

    private final String subPathAdd = "Buttons.Add-Permission-Format-Button.";
    private final String subPathRemove = "Buttons.Remove-Permission-Format-Button.";

    private final IPermissionManager permissionManager;


    /**
     * The action carries the faction as well as the relation and permission. The look depends on
     * faction.hasRelationPermission(target, permission): if the faction already grants it to this
     * relation, the Remove section is used, otherwise Add. The relation_name placeholder is filled
     * with the coloured name.
     */
    private IButton createButton(IRelation target, IPermission permission, String subPathRemove, String subPathAdd, int index, IFaction faction){
        IAction action = new ManagePermForRelationAction(faction, target, permission);
        HashMap<String, String> placeholders = new HashMap<>();
        placeholders.put("permission_name", permission.getName());
        placeholders.put("relation_name", target.getNameWithColor());
        Material material = Material.PAPER;
        IButton button = new PermissionButton(
                action, permission
        );
        String subPath = faction.hasRelationPermission(target, permission) ? subPathRemove : subPathAdd;
        button.craftButton(config.getConfig(), placeholders, GUIType.RELATIONS_PERMISSIONS_MANAGE_GUI, subPath, ButtonAction.RELATION_MANAGE, material);
        button.setIndex(index);
        return button;
    }

    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, IRelation target) {
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();
        // This is an unchecked cast from the raw list. A non-permission element fails with
        // ClassCastException inside the loop.
        List<IPermission> permissions = (List<IPermission>) list;

        List<IButton> btns = new ArrayList<>();
        // Indexes start at 0 on every call. The faction is passed to createButton because the
        // toggle state is read from it.
        int index = 0;
        for (IPermission permission : permissions){
            IButton button = createButton(target, permission, subPathRemove, subPathAdd, index, faction);
            btns.add(button);
            index++;
        }

        IButton home = new HomeButton(homeButton, new RelationsListPermissionsHomeAction(faction));

        // Page numbers have no bounds check here: page 2 gives next 3 and previous 1, and page 0
        // gives previous -1.
        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1, GUIType.RELATIONS_PERMISSIONS_MANAGE_GUI));

        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1, GUIType.RELATIONS_PERMISSIONS_MANAGE_GUI));

        List<IButton> prev = new ArrayList<>();
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        List<IButton> hom = new ArrayList<>();
        hom.add(home);
        buttons.put(ButtonAction.HOME, hom);

        // Toggles are filed under RELATION_MANAGE, matching the ButtonAction that createButton
        // passed to craftButton.
        buttons.put(ButtonAction.RELATION_MANAGE, btns);
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, IRelation target) {
        // Unlike the player menu, no warp permissions are appended. Only the manager's
        // relation-permissable list is paged.
        List<IPermission> permissions = permissionManager.getRelationPermissablePermissions();
        List<IPage> pages = craftPages(permissions, faction, target);
        IFactionsGUI gui = new RelationsManageGUI(pages, faction, target);
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());

        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, IRelation target, IButton button, IPage page, IFactionsGUI gui) {
        // Home and page buttons are skipped; only toggles are redrawn.
        if (!(button instanceof PermissionButton))
            return;

        PermissionButton permissionButton = (PermissionButton) button;
        // Rebuilds from the stored permission and index to reread the faction's current grant.
        // Only the item moves to the existing button, which keeps its original action.
        IButton newButton = createButton(target, permissionButton.getPermission(), subPathRemove, subPathAdd, button.getIndex(), faction);

        button.setItem(newButton.getItem());

        // Hands the updated button back to the page so its new item is loaded.
        page.loadButton(button);
    }
}
