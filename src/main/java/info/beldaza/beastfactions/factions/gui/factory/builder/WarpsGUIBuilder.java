/*
 * Builds the paged GUI that lists a faction's warps. build passes the faction's warp list to the
 * inherited craftPages, and craftButtons turns each warp into a WarpButton through createButton.
 * createButton fills the warp's name, permission and a formatted location into the single
 * Warp-Format-Button config format. Each warp button carries a WarpTeleportAction for its warp,
 * page buttons carry page offsets, and realTimeUpdateButton leaves buttons untouched.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.WarpTeleportAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.WarpButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.WarpsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;

import utils.StrUtils;

@Singleton
public class WarpsGUIBuilder extends AbstractGUIBuilder {

    /**
     * One config path serves every warp button; unlike the role GUI there is no second format.
     */
    private final String subPath = "Buttons.Warp-Format-Button.";

    @Inject
    public WarpsGUIBuilder(@GUIConfig IConfig config) {
        super(config, GUIType.WARPS_GUI);
    }

    public IButton createButton(IFactionWarp warp, IFaction faction, String subPath, int index) {
        // The action holds the faction and warp objects themselves, fixed when the button is made.
        IAction action = new WarpTeleportAction(faction, warp);
        HashMap<String, String> placeholders = new HashMap<>();
        placeholders.put("warp_name", warp.getName());
        // The warp must have a permission, since its name is read without a check.
        placeholders.put("warp_permission", warp.getPermission().getName());


        // The location text uses this fixed template with & colour codes, not the config, so
        // changing its look means editing this string.
        String formatLocation = "X: &d{x}&7, Y: &b{y}&7, Z: &d{z}&7,  World: &b{world_name}";

        Location location = warp.getLocation();

        // getBlockX, getBlockY and getBlockZ floor the coordinates, so a warp at x 10.7 shows 10
        // and one at x -0.5 shows -1.
        formatLocation = StrUtils.replacePlaceholder(formatLocation, "{x}", location.getBlockX() + "");
        formatLocation = StrUtils.replacePlaceholder(formatLocation, "{y}", location.getBlockY() + "");
        formatLocation = StrUtils.replacePlaceholder(formatLocation, "{z}", location.getBlockZ() + "");
        // The location must have a world, as its name is read without a check.
        formatLocation = StrUtils.replacePlaceholder(formatLocation, "{world_name}", location.getWorld().getName() + "");

        placeholders.put("warp_location", formatLocation);

        Material material = Material.REDSTONE;
        IButton button = new WarpButton(action);

        button.craftButton(config.getConfig(), placeholders, GUIType.WARPS_GUI, subPath, ButtonAction.WARP_TELEPORT, material);
        button.setIndex(index);

        return button;
    }

    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, Object target) {
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();

        List<IFactionWarp> warps = list;
        List<IButton> btns = new ArrayList<>();

        // Indexes restart at 0 on each call, e.g. three warps get 0, 1 and 2.
        int index = 0;

        for (IFactionWarp warp : warps) {
            IButton button = createButton(warp, faction, subPath, index);
            btns.add(button);
            index++;
        }

        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1, GUIType.WARPS_GUI));
        // The previous page is page - 1 even on the first page; the GUI controller opens nothing
        // for a page below 0.
        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1, GUIType.WARPS_GUI));

        List<IButton> prev = new ArrayList<>();
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        // Warp buttons are stored under WARP_TELEPORT, the same ButtonAction given to craftButton.
        buttons.put(ButtonAction.WARP_TELEPORT, btns);
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, Object target) {
        // The faction's list is passed as returned, without a copy, and its order is the order on
        // screen.
        List<IFactionWarp> warps = faction.getWarps();

        List<IPage> pages = craftPages(warps, faction, target);
        IFactionsGUI gui = new WarpsGUI(pages, faction);
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());
        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, Object target, IButton button, IPage page, IFactionsGUI gui) {
    }
}
