/*
 * Abstract base that holds a faction and a TNT amount as a long, with one handler list for every
 * subclass. It cannot be cancelled, so listeners can react to the change but not stop it.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the TNT bank events; amount is the TNT added or taken.
 */
public abstract class FactionsTnTEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    /**
     * Stored as given, with no check of sign or limit.
     */
    private final long amount;

    protected FactionsTnTEvent(IFaction faction, long amount) {
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.amount = amount;
    }

    public IFaction getFaction() {
        return faction;
    }

    public long getAmount() {
        return amount;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
