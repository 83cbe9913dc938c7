package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

/**
 * Base of the events that open a permissions GUI of faction; target is what the GUI manages (a
 * role, a player or a relation) or null.
 */
public abstract class PermissionsGUIOpenEvent extends GUIOpenEvent {

    private final IFaction faction;
    private final Object target;

    protected PermissionsGUIOpenEvent(IFPlayer fPlayer, GUIType type, int targetPage, IFaction faction, Object target) {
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
