package info.beldaza.beastfactions.factions.gui.factory.builder;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.HomeButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.page.FactionsGUIPage;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.CommonButtonPath;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.factions.util.GUIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import utils.StrUtils;

/**
 * Shared base for GUI builders. Every config key is read under the path of the GUI type, so each
 * builder reads only its own section of the GUI config.
 */
public abstract class AbstractGUIBuilder<T> implements IGUIBuilder, IFactionsGUIBuilder<T> {

    // ++++++++++++++++++++{ATTRIBUTES}++++++++++++++++++++++++

    protected final IConfig config;
    protected final String path;
    private final GUIType guiType;

    // ++++++++++++++++++++{CONSTRUCTOR}++++++++++++++++++++++++

    AbstractGUIBuilder(IConfig config, GUIType guiType) {
        this.config = config;
        this.guiType = guiType;
        this.path = guiType.getPath();
    }

    // ++++++++++++++++++++{PUBLIC METHODS}++++++++++++++++++++++++

    /**
     * Calculate how much pages should have a gui
     *
     * @param itemsPerPage          number of items that fit in one page
     * @param totalAmountOfButtons number of total buttons for the gui
     * @return number of pages
     */
    private int getAmountOfPages(int itemsPerPage, int totalAmountOfButtons) {
        // Ceiling division. With 45 items per page, 90 buttons give 2 pages, 91 give 3 and 0 give
        // 0. An itemsPerPage of 0 throws ArithmeticException.
        int totalAmountOfPages = totalAmountOfButtons / itemsPerPage;

        //If Buttons / (SIZE - 9) have no number remainder then we do not add more pages.
        if ((totalAmountOfButtons % itemsPerPage) != 0) totalAmountOfPages++;
        return totalAmountOfPages;
    }

    @Override
    public ItemStack getSpacerItem() {
        String mat = config.getConfig().getString(path +"Buttons.Spacers.material");
        // The damage is read as an int and then parsed to a short. A value outside -32768..32767
        // throws NumberFormatException.
        String strDamage = config.getConfig().getInt(path +"Buttons.Spacers.damage") + "";
        short damage = Short.parseShort(strDamage);
        Material material;
        try {
            // An unknown material name falls back to glass with a warning rather than failing the
            // whole GUI.
            material = Material.valueOf(mat);
        } catch (IllegalArgumentException ex) {
            material = Material.GLASS;
            BeastFactions.getInstance().getServer().getLogger().info("BeastFactions > WARNING! Spacers in " + guiType.name() + " gui are broken! Use another material for it!");
        }

        // -------------- Spacers Item ------------------
        return GUIUtil.craftItem(material, " ", new ArrayList<>(), damage);
    }

    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, T target){
        return null;
    }

    // ++++++++++++++++++++{PRIVATE METHODS}++++++++++++++++++++++++

    /**
     * Craft the pages
     *
     * @param items        Items shown in this page
     * @param pageIndex    Index of the page
     * @param title        Title of the gui
     * @param inventorySize Size of the GUI
     * @param prev Previous Buttons
     * @param next Next Buttons
     * @param home Home Buttons
     * @param faction faction
     * @return The Page crafted
     */
    private IPage craftPage(List items, int pageIndex, String title, int inventorySize, CommonButton prev,
                            CommonButton next, CommonButton home, IFaction faction, T target) {
        // {page} is shown 1-based, so pageIndex 0 appears as page 1.
        String name = StrUtils.translate(StrUtils.replacePlaceholder(title, "{page}", (pageIndex + 1) + ""));
        // Each placeholder is filled only when the target has the matching type. A null target
        // leaves all of them as written.
        if (target != null){
            if (target instanceof IFaction)
                name = StrUtils.translate(StrUtils.replacePlaceholder(name, "{faction_name}", ((IFaction)target).getName()));

            if (target instanceof IFPlayer)
                name = StrUtils.translate(StrUtils.replacePlaceholder(name, "{player_name}", ((IFPlayer)target).getName()));

            if (target instanceof IFactionRole)
                name = StrUtils.translate(StrUtils.replacePlaceholder(name, "{role_name}", ((IFactionRole)target).getDisplayName()));

            if (target instanceof IRelation)
                name = StrUtils.translate(StrUtils.replacePlaceholder(name, "{relation_name}", ((IRelation)target).getNameWithColor()));
        }
        Inventory inventory = GUIUtil.createInventory(inventorySize, name);
        // Subclasses supply the buttons of a page by overriding craftButtons.
        HashMap<ButtonAction, List<IButton>> buttonsCrafted = craftButtons(items, faction, home, next, prev, pageIndex, target);
        return new FactionsGUIPage(inventory, pageIndex, buttonsCrafted);
    }

    /**
     * Slice the list to distribute items between the pages
     *
     * @param items   All items to distribute
     * @param faction faction
     * @return List with all pages crafted
     */
    List<IPage> craftPages(List items, IFaction faction, T target) {
        int guiSize = config.getConfig().getInt(path +"size");
        String guiTitle = config.getConfig().getString(path +"title");
        // Nine slots are held back from the listed items, so a size of 54 gives 45 per page. The
        // size must be greater than 9.
        int itemsPerPage = guiSize - 9;
        int numberOfPages = getAmountOfPages(itemsPerPage, items.size());
        List<IPage> pages = new ArrayList<>();

        //Buttons
        CommonButton home = new HomeButton(null, CommonButtonPath.HOME_BUTTON, path +"home-button-position");
        // The three navigation buttons are crafted once and shared as templates by every page.
        // craftButtons wraps them with actions for each page.
        home.craftButton(config.getConfig(), new HashMap<>(), null, null, ButtonAction.HOME, Material.REDSTONE);

        CommonButton next = new NextPageButton(null, CommonButtonPath.NEXT_BUTTON, path +"next-page-button-position");
        next.craftButton(config.getConfig(), new HashMap<>(), null, null, ButtonAction.HOME, Material.REDSTONE);

        CommonButton previous = new PreviousPageButton(null, CommonButtonPath.PREVIOUS_BUTTON,path +
                "previous-page-button-position");
        previous.craftButton(config.getConfig(), new HashMap<>(), null, null, ButtonAction.HOME, Material.REDSTONE);

        List subList;
        int from = 0;
        int to = itemsPerPage;

        // The window [from, to) moves forward by itemsPerPage for each page. For example, 50 items
        // at 45 per page give pages of 45 and 5.
        for (int i = 0; i < numberOfPages && from <= items.size(); i++) {

            // Clamp the end index to the list size
            if (to > items.size()) to = items.size();
            // Copied because subList is a view backed by the caller's list.
            subList = new ArrayList<>(items.subList(from, to));

            IPage page = craftPage(subList, i, guiTitle, guiSize, previous, next, home, faction, target);
            pages.add(page);
            from += itemsPerPage;
            to += itemsPerPage;
        }
        return pages;
    }


}
