/*
 * GUI toggle for one permission of one relation within the stored faction. A click reads the
 * faction's current setting and fires the opposite change as an event for listeners to apply.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.event.AddPermissionToRelationEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromRelationEvent;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;

import org.bukkit.Bukkit;

/**
 * Action that's in charge to give or take permissions to a relation.
 */
public class ManagePermForRelationAction extends FactionsAction {

    /**
     * Relation whose permission set is changed.
     */
    private final IRelation relation;

    private final IPermission permission;

    public ManagePermForRelationAction(IFaction targetFaction, IRelation relation,
            IPermission permission) {
        super(targetFaction, true);
        this.relation = relation;
        this.permission = permission;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // Present means remove and absent means add, so repeated clicks alternate once each event
        // has been applied.
        if (faction.hasRelationPermission(relation, permission)) {
            // The events take the permission before the relation, the reverse of this
            // constructor's order.
            Bukkit.getPluginManager().callEvent(new RemovePermissionFromRelationEvent(faction,
                    permission, relation));
        } else {
            // For example, a relation lacking the permission gets AddPermissionToRelationEvent on
            // the first click.
            Bukkit.getPluginManager().callEvent(new AddPermissionToRelationEvent(faction,
                    permission, relation));
        }
    }
}
