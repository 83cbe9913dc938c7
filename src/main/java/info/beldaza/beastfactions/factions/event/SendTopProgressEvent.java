/*
 * Requests that a player be shown a faction's top progress measured against a record number. It
 * cannot be cancelled and gives no answer back to the caller.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to show a player the top progress of faction against its saved record number record.
 */
public class SendTopProgressEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IFaction faction;
    /**
     * Passed through unchecked; any int, including zero or negative, reaches the handlers.
     */
    private final int record;

    public SendTopProgressEvent(IFPlayer fPlayer, IFaction faction, int record) {
        // Marked async when created off the main thread, so it must then be fired asynchronously
        // as well.
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.faction = faction;
        // The record is fixed at construction, so a handler cannot change which record is
        // compared.
        this.record = record;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IFaction getFaction() {
        return faction;
    }

    public int getRecord() {
        return record;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
