/*
 * Builds the paged menu that lists a faction's members, minus the owner, as head buttons that each
 * open a manage action for that player. build removes the owner and hands the list to the
 * inherited craftPages. craftPages slices the list into pages and calls back into the craftButtons
 * override once per page. Each page gets one button per player plus home, next and previous
 * buttons bound to that page's neighbours. realTimeUpdateButton regenerates a single player's
 * button in place.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.action.impl.FactionPlayerManageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.GoToMainPermissionsHomeAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.HomeButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PlayerFormatButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.PlayersPermissionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

@Singleton
public class PlayerPermissionsGUIBuilder extends AbstractGUIBuilder<IFPlayer> {

    // ++++++++++++++++++++{ATTRIBUTES}++++++++++++++++++++++++

    private final String subPath = "Buttons.Player-Format-Button.";

    // ++++++++++++++++++++{CONSTRUCTOR}++++++++++++++++++++++++

    @Inject
    public PlayerPermissionsGUIBuilder(@GUIConfig IConfig config) {
        // PLAYERS_LIST_PAGE gives the path prefix craftPages uses for size, title and the home,
        // next and previous positions.
        super(config, GUIType.PLAYERS_LIST_PAGE);
    }

    // ++++++++++++++++++++{PUBLIC METHODS}++++++++++++++++++++++++

    /**
     * Create a IButton for a PLAYER
     * @param player IFPlayer
     * @param subPath String path
     * @param index index
     * @return IButton
     */
    public IButton createButton(IFPlayer player, String subPath, int index){
        // Each button carries its own manage action bound to this player, and the player's name
        // goes to craftButton as the player_name placeholder.
        IAction action = new FactionPlayerManageAction(player);
        HashMap<String, String> placeholders = new HashMap<>();
        placeholders.put("player_name", player.getName());
        Material material;
        // The head material is looked up by name so either constant can be used without referring
        // to it at compile time. PLAYER_HEAD is chosen from 1.13 on.
        if (BeastFactions.isNewMinecraftVersion())
            material = Material.valueOf("PLAYER_HEAD");
        else
            material = Material.valueOf("SKULL_ITEM");

        IButton button = new PlayerFormatButton(action);
        button.craftButton(config.getConfig(), placeholders, GUIType.PLAYERS_LIST_PAGE,
                subPath, ButtonAction.PLAYER_MANAGE, material);
        // The index is the player's position within its page, not within the whole member list;
        // realTimeUpdateButton reuses it to keep the button's place.
        button.setIndex(index);
        return button;
    }


    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton,
                                                                CommonButton nextButton, CommonButton previousButton, int page, IFPlayer target) {
        // Called by craftPage with the page's slice of players; the raw list is cast unchecked to
        // List<IFPlayer>, so build must pass only IFPlayer elements.
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();

        // --- PLAYERS! ---
        List<IFPlayer> players = (List<IFPlayer>) list;
        List<IButton> btns = new ArrayList<>();
        // Index restarts at zero on every page: with a 54-slot GUI (45 players per page) the 46th
        // player is index 0 on page 1.
        int index = 0;
        for (IFPlayer player : players) {

            IButton button = createButton(player, subPath, index);
            btns.add(button);
            index++;
        }

        // To main Home button (The one from the card)
        IButton home = new HomeButton(homeButton, new GoToMainPermissionsHomeAction(faction));
        //Next Page Button (The one from the card)
        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1,
                GUIType.PLAYERS_LIST_PAGE));
        // Go to back page button (THe one from the card)
        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1,
                GUIType.PLAYERS_LIST_PAGE));

        //Previous Pages
        List<IButton> prev = new ArrayList<>();
        // The wrappers reuse the home, next and previous templates crafted once per craftPages
        // call; their actions get page + 1 and page - 1 as computed, e.g. 1 and -1 on page 0.
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        // Next Pages
        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        // Home buttons
        List<IButton> hom = new ArrayList<>();
        hom.add(home);
        buttons.put(ButtonAction.HOME, hom);

        // Player buttons
        buttons.put(ButtonAction.PLAYER_MANAGE, btns);
        // The result has four keys: PREVIOUS_PAGE, NEXT_PAGE and HOME with one button each, and
        // PLAYER_MANAGE with one button per player on the page.
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, IFPlayer target) {

        List<IFPlayer> players = faction.getFPlayers();
        //-------------REMOVE OWNER----------------
        IFPlayer owner = faction.getOwner();
        // List.remove drops the owner's first occurrence and leaves the list as it is when the
        // owner is absent.
        players.remove(owner);
        // With 50 remaining players and a size of 54, craftPages makes two pages of 45 and 5
        // buttons; with no players it makes no pages.
        List<IPage> pages = craftPages(players, faction, target);

        IFactionsGUI gui = new PlayersPermissionsGUI(pages, faction);
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());
        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, IFPlayer target, IButton button, IPage page, IFactionsGUI gui) {
        // target is the player whose button changed; a fresh button is built at the same index and
        // only its item is copied over before loadButton redraws it on the page.
        IButton newButton = createButton(target, subPath, button.getIndex());
        button.setItem(newButton.getItem());
        page.loadButton(button);
    }
}
