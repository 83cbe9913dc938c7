package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Opens a GUI of a faction at a page, as the page buttons do; base of the events that open a
 * permissions GUI. Target is what the GUI manages (a role, a player or a relation) or null.
 */
public class PermissionsGUIOpenEvent extends GUIOpenEvent {

    private final IFaction faction;
    /**
     * An Object, because it holds an IFPlayer, an IFactionRole, an IRelation or null, depending on
     * the type.
     */
    private final Object target;

    public PermissionsGUIOpenEvent(IFPlayer fPlayer, GUIType type, int targetPage, IFaction faction, Object target) {
        // The type and the target are not checked against each other here.
        super(fPlayer, type, targetPage);
        this.faction = faction;
        this.target = target;
    }

    public IFaction getFaction() {
        return faction;
    }

    public Object getTarget() {
        return target;
    }
}
