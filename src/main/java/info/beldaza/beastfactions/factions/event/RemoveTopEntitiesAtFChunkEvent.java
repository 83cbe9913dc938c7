package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;

/**
 * Asks to remove the top entities at a chunk from the top of faction.
 */
public class RemoveTopEntitiesAtFChunkEvent extends SimpleFactionEvent {

    private final IFChunk chunk;

    /**
     * Cancellable and sharing SimpleFactionEvent's handler list and thread rule.
     */
    public RemoveTopEntitiesAtFChunkEvent(IFaction faction, IFChunk chunk) {
        super(faction);
        this.chunk = chunk;
    }

    public IFChunk getChunk() {
        return chunk;
    }
}
