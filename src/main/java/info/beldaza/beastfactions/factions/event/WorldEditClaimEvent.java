/*
 * Carries the player, the faction and every chunk of a WorldEdit selection claim, and inherits the
 * player and its cancel handling from FPlayerAbstractEvent.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

/**
 * Fired when fPlayer claims the chunks of a WorldEdit selection for faction.
 */
public class WorldEditClaimEvent extends FPlayerAbstractEvent {

    private final IFaction faction;
    private final List<IFChunk> chunks;

    public WorldEditClaimEvent(IFPlayer fPlayer, IFaction faction, List<IFChunk> chunks) {
        super(fPlayer);
        this.faction = faction;
        // Stored as the caller's reference with no copy, so handlers can change the list the
        // caller sees.
        this.chunks = chunks;
    }

    public IFaction getFaction() {
        return faction;
    }

    public List<IFChunk> getChunks() {
        return chunks;
    }
}
