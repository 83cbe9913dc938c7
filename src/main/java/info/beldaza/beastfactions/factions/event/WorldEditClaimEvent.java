package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when fPlayer claims the chunks of a WorldEdit selection for faction.
 */
public class WorldEditClaimEvent extends Event implements Cancellable {

    private static final HandlerList HANDLERS = new HandlerList();

    private final IFPlayer fPlayer;
    private final IFaction faction;
    private final List<IFChunk> chunks;
    private boolean cancelled;

    public WorldEditClaimEvent(IFPlayer fPlayer, IFaction faction, List<IFChunk> chunks) {
        super(!Bukkit.isPrimaryThread());
        this.fPlayer = fPlayer;
        this.faction = faction;
        this.chunks = chunks;
    }

    public IFPlayer getfPlayer() {
        return fPlayer;
    }

    public IFaction getFaction() {
        return faction;
    }

    public List<IFChunk> getChunks() {
        return chunks;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
