/*
 * Mirrors NextPageAction: a click fires PermissionsGUIOpenEvent with the instigator, the stored
 * GUI type, the stored page and the faction, leaving the rendering to the event's listeners.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;
import info.beldaza.beastfactions.factions.gui.event.PermissionsGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.Bukkit;

/**
 * Action that opens an earlier page of a paged GUI for the stored faction.
 */
public class PreviousPageAction extends FactionsAction {

    /**
     * Page index fired as is; the action does not check it against zero or the page count.
     */
    private final int previousPage;

    private final GUIType guiType;

    public PreviousPageAction(IFaction targetFaction, int previousPage, GUIType guiType) {
        super(targetFaction, true);
        this.previousPage = previousPage;
        this.guiType = guiType;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // The fifth argument is passed as null, just as in NextPageAction.
        Bukkit.getPluginManager().callEvent(new PermissionsGUIOpenEvent(instigator, guiType, previousPage, faction, null));
    }
}
