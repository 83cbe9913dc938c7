/*
 * Fixes the type of a relation's permission toggles and takes the relation as the target.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens the permissions GUI of one relation.
 */
public class RelationsManageGUIOpenEvent extends PermissionsGUIOpenEvent {

    public RelationsManageGUIOpenEvent(IFPlayer fPlayer, int targetPage, IFaction faction, IRelation relation) {
        // The relation becomes the target that RelationsManageGUI is built for, stored as Object
        // in PermissionsGUIOpenEvent.
        super(fPlayer, GUIType.RELATIONS_PERMISSIONS_MANAGE_GUI, targetPage, faction, relation);
    }
}
