package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFactionsLocation;
import info.beldaza.beastfactions.factions.entity.IMap;

/**
 * The map a player asked for: how many chunks around the center, and the center itself (where the
 * player stood when it was asked).
 */
public class FactionsMap implements IMap {

    private final int size;
    private final IFactionsLocation center;

    public FactionsMap(int size, IFactionsLocation center) {
        // Both values are fixed once made; the center does not follow the player afterwards.
        this.size = size;
        this.center = center;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public IFactionsLocation getCenter() {
        return center;
    }

}
