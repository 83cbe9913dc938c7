/*
 * Lets the caller ask handlers for a collection's total top value: the caller fires the event, a
 * handler calls setValue, and the caller reads getValue afterwards. It cannot be cancelled.
 */
package info.beldaza.beastfactions.factions.event.callback;

import info.beldaza.beastfactions.factions.entity.ITopEntityColl;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks for the total top value of a top entity collection; a handler puts the answer with
 * setValue.
 */
public class GetTopEntityCollValueCallbackEvent extends Event {

    /**
     * A list of its own, separate from TopEntityCollEvent's.
     */
    private static final HandlerList HANDLERS = new HandlerList();

    private final ITopEntityColl topEntityColl;
    /**
     * Stays 0.0 if no handler answers, so an unanswered request reads the same as a total of zero.
     */
    private double value;

    public GetTopEntityCollValueCallbackEvent(ITopEntityColl topEntityColl) {
        // An async caller builds an async event, so it must fire it from an async thread before
        // reading the value.
        super(!Bukkit.isPrimaryThread());
        this.topEntityColl = topEntityColl;
    }

    public ITopEntityColl getTopEntityColl() {
        return topEntityColl;
    }

    public double getValue() {
        return value;
    }

    /**
     * Overwrites any earlier answer, so when several handlers respond the last one wins.
     */
    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
