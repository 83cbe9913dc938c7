package info.beldaza.beastfactions.factions.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import org.bukkit.Chunk;

/**
 * Asks to unclaim every chunk of faction within radius of the chunk.
 */
public class MultiUnClaimEvent extends MultiLandEvent {

    public MultiUnClaimEvent(IFPlayer fPlayer, Chunk chunk, int radius, IFaction faction) {
        // Shares its handler list with MultiClaimEvent; cancellable through the base.
        super(fPlayer, chunk, radius, faction);
    }
}
