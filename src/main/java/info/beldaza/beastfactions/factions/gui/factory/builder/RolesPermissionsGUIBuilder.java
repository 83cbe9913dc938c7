/*
 * Builds the paged menu listing a faction's custom roles. Each role gets one button carrying a
 * FactionRoleAction for that role and faction. build passes the roles to the inherited craftPages,
 * wraps the pages in a RolesPermissionsGUI and pads it with spacers. craftButtons adds home and
 * page navigation next to the role buttons. The IFPlayer target is passed through to craftPages,
 * but craftButtons never reads it.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.gui.action.impl.FactionRoleAction;
import info.beldaza.beastfactions.factions.gui.action.impl.GoToMainPermissionsHomeAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.HomeButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.RoleFormatButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.RolesPermissionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

@Singleton
public class RolesPermissionsGUIBuilder extends AbstractGUIBuilder<IFPlayer>{

    @Inject
    public RolesPermissionsGUIBuilder(@GUIConfig IConfig config) {
        super(config, GUIType.ROLES_PERMISSIONS_PAGE);
    }

    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, IFPlayer target) {
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();

        List<IButton> btns = new ArrayList<>();
        // This is an unchecked cast of the raw list to roles. A non-role element fails with
        // ClassCastException inside the loop.
        List<IFactionRole> roles = (List<IFactionRole>) list;

        // Indexes start at 0 for each list passed in, so two roles become buttons 0 and 1.
        int index = 0;
        for (IFactionRole role : roles){
            HashMap<String, String> placeholders = new HashMap<>();
            // The role_name placeholder is filled with the display name. A fresh map per role
            // keeps one role's name from carrying over to the next.
            placeholders.put("role_name", role.getDisplayName());

            IButton roleButton = new RoleFormatButton(new FactionRoleAction(role, faction));
            // Every role button uses the Role-Format-Button section, a diamond axe and the
            // ROLE_MANAGE key, which is also the key it is stored under below.
            roleButton.craftButton(config.getConfig(), placeholders, GUIType.ROLES_PERMISSIONS_PAGE, "Buttons.Role-Format-Button.", ButtonAction.ROLE_MANAGE, Material.DIAMOND_AXE);
            roleButton.setIndex(index);
            btns.add(roleButton);
            index++;
        }

        IButton home = new HomeButton(homeButton, new GoToMainPermissionsHomeAction(faction));

        // Page numbers have no bounds check: page 0 gives next 1 and previous -1.
        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1, GUIType.ROLES_PERMISSIONS_PAGE));

        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1, GUIType.ROLES_PERMISSIONS_PAGE));

        List<IButton> prev = new ArrayList<>();
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        List<IButton> hom = new ArrayList<>();
        hom.add(home);
        buttons.put(ButtonAction.HOME, hom);

        buttons.put(ButtonAction.ROLE_MANAGE, btns);
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, IFPlayer target) {
        // Only custom roles are listed; if there are none, no page is built and the GUI does not open.
        List<IFactionRole> roles = faction.getCustomRoles();

        List<IPage> pages = craftPages(roles, faction, target);
        // RolesPermissionsGUI is given only the pages and the faction; the target player is not
        // passed to it.
        IFactionsGUI gui = new RolesPermissionsGUI(pages, faction);
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());

        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, IFPlayer target, IButton button, IPage page, IFactionsGUI gui) {

    }
}
