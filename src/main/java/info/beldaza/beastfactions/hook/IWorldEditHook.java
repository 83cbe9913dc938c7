/*
 * Queries on a player's WorldEdit selection: whether one exists, whether it is valid, and which
 * chunks it covers.
 */
package info.beldaza.beastfactions.hook;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;

import java.util.List;

public interface IWorldEditHook {

    List<IFChunk> getSelectedRegionChunks(IFPlayer fPlayer);

    boolean isValidSelection(IFPlayer fPlayer);

    boolean hasSelection(IFPlayer fPlayer);
}
