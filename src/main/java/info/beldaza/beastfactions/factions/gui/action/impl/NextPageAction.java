/*
 * Paging action. A click fires PermissionsGUIOpenEvent for the stored faction with the GUI type
 * and page number fixed at construction, so the listener rebuilds that GUI on the new page.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;
import info.beldaza.beastfactions.factions.gui.event.PermissionsGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.Bukkit;

/**
 * Action that gets executed when clicking on an icon that sends to a next page.
 */
public class NextPageAction extends FactionsAction {

    /**
     * Page to open, passed to the event unchanged; no range check happens here.
     */
    private final int nextPage;

    private final GUIType guiType;

    public NextPageAction(IFaction targetFaction, int nextPage, GUIType guiType) {
        super(targetFaction, true);
        this.nextPage = nextPage;
        this.guiType = guiType;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // The last event argument is always null for this action.
        Bukkit.getPluginManager().callEvent(new PermissionsGUIOpenEvent(instigator, guiType, nextPage, faction, null));
    }
}
