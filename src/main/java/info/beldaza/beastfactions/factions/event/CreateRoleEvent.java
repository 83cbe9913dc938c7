/*
 * Carries a role being created (its prefix, name, priority and whether it is the default role)
 * together with the faction and the creating player. Listeners may cancel it through
 * FPlayerAbstractEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when fPlayer creates a new role in faction.
 */
public class CreateRoleEvent extends FPlayerAbstractEvent {

    private final IFaction faction;
    private final String prefix;
    private final String name;
    /**
     * Stored as given; this event sets no range for it and does not compare it with existing
     * roles.
     */
    private final int priority;
    private final boolean defaultRole;

    public CreateRoleEvent(IFPlayer fPlayer, IFaction faction, String prefix, String name, int priority, boolean defaultRole) {
        super(fPlayer);
        this.faction = faction;
        this.prefix = prefix;
        this.name = name;
        this.priority = priority;
        this.defaultRole = defaultRole;
    }

    public IFaction getFaction() {
        return faction;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isDefaultRole() {
        return defaultRole;
    }
}
