/*
 * Action bound to a faction and one of its relations. A click fires RelationsManageGUIOpenEvent so
 * listeners open that relation's management view at page 0.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;
import info.beldaza.beastfactions.factions.gui.event.RelationsManageGUIOpenEvent;

import org.bukkit.Bukkit;

/**
 * {@link FactionsAction} in charge of opening {@link RelationsManageGUIOpenEvent}
 */
public class RelationAction extends FactionsAction {

    /**
     * Relation shown in the opened GUI, fixed at construction.
     */
    private final IRelation relation;

    /**
     * Constructor of this class
     *
     * @param relation Target Relation
     */
    public RelationAction(IFaction targetFaction, IRelation relation) {
        super(targetFaction, true);
        this.relation = relation;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // The faction is the one stored at construction, not read from the instigator, so the view
        // targets that faction whoever clicks.
        Bukkit.getPluginManager().callEvent(new RelationsManageGUIOpenEvent(instigator, 0, faction, relation));
    }
}
