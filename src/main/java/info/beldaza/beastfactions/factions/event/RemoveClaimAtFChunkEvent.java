/*
 * Adds the lost chunk to a faction event; the faction, the cancelled flag and the handler list all
 * come from SimpleFactionEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Fired when faction loses its claim at a chunk.
 */
public class RemoveClaimAtFChunkEvent extends SimpleFactionEvent {

    private final IFChunk fChunk;

    public RemoveClaimAtFChunkEvent(IFaction faction, IFChunk fChunk) {
        super(faction);
        this.fChunk = fChunk;
    }

    public IFChunk getFChunk() {
        return fChunk;
    }
}
