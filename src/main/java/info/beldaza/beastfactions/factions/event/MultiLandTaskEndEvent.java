package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Base of the events fired when a multi-claim or multi-unclaim has ended; claimed is the number of
 * chunks handled and player the faction player who asked for it.
 */
public abstract class MultiLandTaskEndEvent extends Event {

    /**
     * Shared by every subclass, so a handler on this base receives the ends of both claims and
     * unclaims; not cancellable.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    /**
     * Also the count for unclaims; nothing ties it to any list size.
     */
    private final int claimed;
    private final IFPlayer player;
    private final IFaction faction;

    protected MultiLandTaskEndEvent(int claimed, IFPlayer player, IFaction faction) {
        super(!Bukkit.isPrimaryThread());
        this.claimed = claimed;
        this.player = player;
        this.faction = faction;
    }

    public int getClaimed() {
        return claimed;
    }

    public IFPlayer getPlayer() {
        return player;
    }

    public IFaction getFaction() {
        return faction;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
