/*
 * GUI action tied to one role of a faction, both given at construction. A click fires
 * FactionRoleManageGUIOpenEvent asking for the role permissions manage GUI, starting at page 0.
 */
package info.beldaza.beastfactions.factions.gui.action.impl;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.gui.action.FactionsAction;
import info.beldaza.beastfactions.factions.gui.event.FactionRoleManageGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.Bukkit;

/**
 * {@link FactionsAction} in charge of opening {@link FactionRoleManageGUIOpenEvent}
 */
public class FactionRoleAction extends FactionsAction {

    /**
     * Role whose permissions the opened GUI shows.
     */
    private final IFactionRole role;

    /**
     * Constructor of this class
     *
     * @param role Target Faction Role
     */
    public FactionRoleAction(IFactionRole role, IFaction targetFaction) {
        // The faction is kept by FactionsAction and read back through the inherited faction field
        // in doAction.
        super(targetFaction, true);
        this.role = role;
    }

    @Override
    public void doAction(IFPlayer instigator) {
        // Uses the stored faction rather than the instigator's, so the GUI targets the faction the
        // button was built for.
        Bukkit.getPluginManager().callEvent(new FactionRoleManageGUIOpenEvent(instigator,
                GUIType.ROLE_PERMISSIONS_MANAGE_GUI, 0,
                faction,
                role));
    }
}
