package info.beldaza.beastfactions.factions.gui.action;

import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Base of the GUI actions bound to a faction, which subclasses read directly.
 */
public abstract class FactionsAction extends Action {

    protected final IFaction faction;

    /**
     * faction is kept as given, with no null check.
     */
    protected FactionsAction(IFaction faction, boolean dynamic) {
        super(dynamic);
        this.faction = faction;
    }
}
