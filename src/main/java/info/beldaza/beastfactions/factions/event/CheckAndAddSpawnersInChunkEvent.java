/*
 * Carries a faction and one chunk to a listener that adds the chunk's spawners to that faction's
 * top. The event has no result and no cancel flag, so it only passes the request on.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Asks to add the spawners of the chunk to the top of faction.
 */
public class CheckAndAddSpawnersInChunkEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final Chunk chunk;

    public CheckAndAddSpawnersInChunkEvent(IFaction faction, Chunk chunk) {
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.chunk = chunk;
    }

    public IFaction getFaction() {
        return faction;
    }

    public Chunk getChunk() {
        return chunk;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit finds handlers through this static method; it returns the same list as getHandlers.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
