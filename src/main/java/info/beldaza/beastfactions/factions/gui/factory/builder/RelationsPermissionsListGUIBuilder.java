/*
 * Builds the paged menu listing the relations a faction can set permissions for. Each relation
 * gets one button carrying a RelationAction for that faction and relation. build copies the
 * relation manager's relations, drops the own relation, pages them with the inherited craftPages
 * and wraps them in a RelationsPermissionsListGUI padded with spacers. The class extends the raw
 * AbstractGUIBuilder, so the target is a plain Object, and neither craftButtons nor build reads it
 * beyond passing it on.
 */
package info.beldaza.beastfactions.factions.gui.factory.builder;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.gui.action.impl.GoToMainPermissionsHomeAction;
import info.beldaza.beastfactions.factions.gui.action.impl.NextPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.PreviousPageAction;
import info.beldaza.beastfactions.factions.gui.action.impl.RelationAction;
import info.beldaza.beastfactions.factions.gui.entity.button.CommonButton;
import info.beldaza.beastfactions.factions.gui.entity.button.HomeButton;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.button.NextPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.PreviousPageButton;
import info.beldaza.beastfactions.factions.gui.entity.button.RelationFormatButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.gui.RelationsPermissionsListGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.factions.relation.IRelationManager;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;

@Singleton
public class RelationsPermissionsListGUIBuilder extends AbstractGUIBuilder {

    /**
     * This is the source of the relation list and is read only in build.
     */
    private final IRelationManager relationManager;

    @Inject
    public RelationsPermissionsListGUIBuilder(@GUIConfig IConfig config, IRelationManager relationManager) {
        super(config, GUIType.RELATIONS_PERMISSIONS_PAGE);
        this.relationManager = relationManager;
    }

    @Override
    protected HashMap<ButtonAction, List<IButton>> craftButtons(List list, IFaction faction, CommonButton homeButton, CommonButton nextButton, CommonButton previousButton, int page, Object target) {
        HashMap<ButtonAction, List<IButton>> buttons = new HashMap<>();

        List<IButton> btns = new ArrayList<>();
        // This is an unchecked cast of the raw list to relations. A non-relation element fails
        // with ClassCastException inside the loop.
        List<IRelation> relations = (List<IRelation>) list;

        int index = 0;
        for (IRelation relation : relations){
            // A new placeholder map is made for each button, so one relation's coloured name never
            // carries over to the next.
            HashMap<String, String> placeholders = new HashMap<>();
            placeholders.put("relation_name", relation.getNameWithColor());

            IButton relationButton = new RelationFormatButton(new RelationAction(faction, relation));
            // Every relation button uses the Relation-Format-Button section, a diamond axe and the
            // RELATION_MANAGE key. Buttons differ only in their placeholder and action.
            relationButton.craftButton(config.getConfig(), placeholders, GUIType.RELATIONS_PERMISSIONS_PAGE, "Buttons.Relation-Format-Button.", ButtonAction.RELATION_MANAGE, Material.DIAMOND_AXE);
            relationButton.setIndex(index);
            btns.add(relationButton);
            index++;
        }

        // Home uses GoToMainPermissionsHomeAction, the same home action as the roles list.
        IButton home = new HomeButton(homeButton, new GoToMainPermissionsHomeAction(faction));

        IButton nextPage = new NextPageButton(nextButton, new NextPageAction(faction, page + 1, GUIType.RELATIONS_PERMISSIONS_PAGE));

        IButton previousPage = new PreviousPageButton(previousButton, new PreviousPageAction(faction, page - 1, GUIType.RELATIONS_PERMISSIONS_PAGE));

        List<IButton> prev = new ArrayList<>();
        prev.add(previousPage);
        buttons.put(ButtonAction.PREVIOUS_PAGE, prev);

        List<IButton> next = new ArrayList<>();
        next.add(nextPage);
        buttons.put(ButtonAction.NEXT_PAGE, next);

        List<IButton> hom = new ArrayList<>();
        hom.add(home);
        buttons.put(ButtonAction.HOME, hom);

        // Relation buttons are filed under RELATION_MANAGE, the key they were crafted with.
        buttons.put(ButtonAction.RELATION_MANAGE, btns);
        return buttons;
    }

    @Override
    public IFactionsGUI build(IFaction faction, Object target) {
        // The copy means removing the own relation leaves the manager's list untouched.
        // remove(Object) drops the first equal element and leaves the list unchanged if the own
        // relation is absent.
        List<IRelation> relations = new ArrayList<>(relationManager.getRelations());
        relations.remove(relationManager.getOwnRelation());

        List<IPage> pages = craftPages(relations, faction, target);
        IFactionsGUI gui = new RelationsPermissionsListGUI(pages, faction, GUIType.RELATIONS_PERMISSIONS_PAGE, false);
        gui.loadGUI();
        gui.fillWithSpacers(getSpacerItem());

        return gui;
    }

    @Override
    public void realTimeUpdateButton(IFaction faction, Object target, IButton button, IPage page, IFactionsGUI gui) {

    }
}
