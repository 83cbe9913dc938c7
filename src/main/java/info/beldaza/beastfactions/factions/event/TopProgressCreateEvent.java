/*
 * Reports that a faction's top progress was built from a list of collection snapshots. It cannot
 * be cancelled, so handlers only observe the faction and the snapshots they read.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the top progress of faction is created from collSnapshots.
 */
public class TopProgressCreateEvent extends Event {

    /**
     * A list of its own, not shared with TopProgressSaveEvent.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    /**
     * Kept as the caller's reference with no copy, so a handler that changes the list changes the
     * caller's data.
     */
    private final List<ITopCollSnapshot> collSnapshots;

    public TopProgressCreateEvent(IFaction faction, List<ITopCollSnapshot> collSnapshots) {
        // The async flag follows the creating thread, so firing has to happen on the same kind of
        // thread.
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.collSnapshots = collSnapshots;
    }

    public IFaction getFaction() {
        return faction;
    }

    public List<ITopCollSnapshot> getCollSnapshots() {
        return collSnapshots;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
