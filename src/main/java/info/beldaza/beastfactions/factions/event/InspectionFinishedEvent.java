/*
 * Hands the outcome of a chunk inspection to listeners: the faction, the chunk and the top
 * entities found in it. It is not cancellable and has its own handler list, separate from the
 * other chunk events.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopEntity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when the inspection of a claimed chunk has ended; entityList holds the top entities found.
 */
public class InspectionFinishedEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFaction faction;
    private final Chunk chunk;
    private final List<ITopEntity> entityList;

    public InspectionFinishedEvent(IFaction faction, Chunk chunk, List<ITopEntity> entityList) {
        super(!Bukkit.isPrimaryThread());
        this.faction = faction;
        this.chunk = chunk;
        this.entityList = entityList;
    }

    public IFaction getFaction() {
        return faction;
    }

    public Chunk getChunk() {
        return chunk;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so a listener that changes it
     * changes the list the caller holds.
     */
    public List<ITopEntity> getEntityList() {
        return entityList;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
