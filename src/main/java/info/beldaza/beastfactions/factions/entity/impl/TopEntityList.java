package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntityList;

import java.util.List;

/**
 * The stored list of a faction's top entities; the list given is kept as it is.
 */
public class TopEntityList implements ITopEntityList {

    /**
     * Kept by reference, so getList and the caller's list show every add and remove.
     */
    private List<ITopEntity> list;

    public TopEntityList(List<ITopEntity> list) {
        this.list = list;
    }

    @Override
    public List<ITopEntity> getList() {
        return list;
    }

    @Override
    public void setList(List<ITopEntity> topEntities) {
        this.list = topEntities;
    }

    @Override
    public void add(ITopEntity topEntity) {
        list.add(topEntity);
    }

    @Override
    public void remove(ITopEntity topEntity) {
        // Only the first entry equal to topEntity is dropped.
        list.remove(topEntity);
    }
}
