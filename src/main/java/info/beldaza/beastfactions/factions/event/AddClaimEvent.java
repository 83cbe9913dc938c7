/*
 * Carries a claim being added: the chunk and the faction that gets it. The player and the cancel
 * flag come from FPlayerAbstractEvent, whose shared handler list this class uses.
 */
package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Chunk;

/**
 * Fired when a faction adds the chunk as a claim for fPlayer.
 */
public class AddClaimEvent extends FPlayerAbstractEvent {

    private final Chunk chunk;
    private final IFaction faction;

    public AddClaimEvent(IFPlayer fPlayer, Chunk chunk, IFaction faction) {
        super(fPlayer);
        this.chunk = chunk;
        this.faction = faction;
    }

    public Chunk getChunk() {
        return chunk;
    }

    public IFaction getFaction() {
        return faction;
    }
}
