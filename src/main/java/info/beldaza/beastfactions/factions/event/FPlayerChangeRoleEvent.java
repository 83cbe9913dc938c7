/*
 * Carries a role change. The player whose role changes is held as the base event's player, while
 * the player making the change and the new role are kept here.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFactionRole;

/**
 * Fired when changer sets the role of target (the event's player).
 */
public class FPlayerChangeRoleEvent extends FPlayerAbstractEvent {

    private final IFPlayer changer;
    private final IFactionRole role;

    public FPlayerChangeRoleEvent(IFPlayer target, IFPlayer changer, IFactionRole role) {
        super(target);
        this.changer = changer;
        this.role = role;
    }

    /**
     * Alias for getfPlayer, since the target is what the constructor passes to super.
     */
    public IFPlayer getTarget() {
        return getfPlayer();
    }

    public IFPlayer getChanger() {
        return changer;
    }

    public IFactionRole getRole() {
        return role;
    }
}
