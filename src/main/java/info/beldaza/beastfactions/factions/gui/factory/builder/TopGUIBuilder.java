/*
 * Builds the paged faction ranking GUI. build takes the values of the map from getSortedTop, in
 * that map's iteration order, and passes them to the inherited craftPages. craftButtons turns each
 * ranking entry into a TopSlotButton through createButton, which fills a large placeholder map
 * from the entry and its faction. Page buttons carry the viewing faction and page offsets, and
 * slots are not refreshed in place because realTimeUpdateButton does nothing.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.TopSlotClickAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.TopSlotButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.FactionsTopGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.factions.top.IFactionsTop;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

@Singleton
public class TopGUIBuilder extends AbstractGUIBuilder {

    private final String subPath = "Buttons.Top-Slot-Format-Button.";
    /**
     * Ranking source, read once per build call.
     */
    private final IFactionsTop top;

    @Inject
    public TopGUIBuilder(@GUIConfig IConfig config, IFactionsTop top) {
        super(config, GUIType.TOP_GUI);
        this.top = top;
    }

    /**
     * Each call builds its placeholder map from scratch, with one key per qualifying EntityType
     * and one per Material, so its size grows with those enums.
     */
    public IButton createButton(ITopEntityColl coll, IFaction faction, String subPath, int index) {
        IAction action = new TopSlotClickAction();
        HashMap<String, String> placeholders = new HashMap<>();
        // top_pos and top_position hold the same value, so a format may use either key.
        placeholders.put("top_pos", faction.getTopPosition() + "");
        placeholders.put("faction_name", faction.getName());
        placeholders.put("top_position",  faction.getTopPosition() + "");

        // The owner and richest player are read without checks, so the faction must have both.
        placeholders.put("faction_owner_name",  faction.getOwner().getName());

        placeholders.put("faction_total_value",  coll.getTotalValue() + "");

        placeholders.put("faction_players_total_money",  faction.getTotalMoneyOfPlayers() + "");

        placeholders.put("richest_player_name",  faction.getRichestPlayer().getName());

        placeholders.put("spawners_total_value",  coll.getSpawnersTotalValue() + "");

        // One spawner count placeholder per living mob type
        for(EntityType type : EntityType.values()) {
            if(type.isAlive() && !type.equals(EntityType.ARMOR_STAND) && !type.equals(EntityType.PLAYER)) {
                placeholders.put("amount_of_" + type.toString() + "_spawners",  coll.getNumberOfSpawnersOfType(type) + "");
            }
        }

        placeholders.put("blocks_total_value",  coll.getBlocksTotalValue() + "");

        // Every Material gets a key with no filter, and its value is the count of entries returned
        // for that material, not a worth.
        for(Material material : Material.values()) {
            placeholders.put("amount_of_" + material.toString() + "_blocks",  coll.getAllBlocksOfMaterial(material).size() + "");
        }

        Material material = Material.REDSTONE;
        IButton button = new TopSlotButton(action);

        // TOP_BUTTON_CLICK matches the key craftButtons stores these buttons under.
        button.craftButton(config.getConfig(), placeholders, GUIType.TOP_GUI, subPath, ButtonAction.TOP_BUTTON_CLICK, material);
        button.setIndex(index);

        return button;
    }

    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, Object target) {
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();

        // The raw list must hold ITopEntityColl entries, as build supplies.
        List<ITopEntityColl> colls = list;
        List<IButton> btns = new ArrayList<>();

        // Slot indexes count from 0 within the list passed in.
        int index = 0;

        for (ITopEntityColl coll : colls) {
            IButton button = createButton(coll, coll.getFaction(), subPath, index);
            btns.add(button);
            index++;
        }

        // Next and previous target page plus and minus one, with no bounds applied here.
        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1, GUIType.TOP_GUI));
        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1, GUIType.TOP_GUI));

        List<IButton> prev = new ArrayList<>();
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        buttons.put(ButtonAction.TOP_BUTTON_CLICK, btns);
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, Object target) {
        // Copying the map's values into a list fixes their order for paging.
        List<ITopEntityColl> sortedTop = new ArrayList<>(top.getSortedTop().values());

        List<IPage> pages = craftPages(sortedTop, faction, target);
        IFactionsGUI gui = new FactionsTopGUI(pages, faction);
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());
        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, Object target, IButton button, IPage page, IFactionsGUI gui) {
    }
}
