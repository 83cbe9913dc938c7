/*
 * Declares the contract for building a clickable text map of the chunks around a player, sized by
 * a radius.
 */
package info.beldaza.beastfactions.factions.map;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IMap;
import info.beldaza.beastfactions.factions.util.JSONMessage;

public interface IMapHandler {

    JSONMessage craftMapJSONMessage(IMap map, IFPlayer player, int radius);

}
