package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Chunk;

/**
 * Asks to claim every chunk within radius of the chunk for faction.
 */
public class MultiClaimEvent extends MultiLandEvent {

    public MultiClaimEvent(IFPlayer fPlayer, Chunk chunk, int radius, IFaction faction) {
        // Shares its handler list with MultiUnClaimEvent; cancellable through the base.
        super(fPlayer, chunk, radius, faction);
    }
}
