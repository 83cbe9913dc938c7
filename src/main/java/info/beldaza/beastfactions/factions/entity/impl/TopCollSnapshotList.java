package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshotList;

import java.util.List;

/**
 * The stored snapshots of one faction's top, oldest first; the list given is kept as it is.
 */
public class TopCollSnapshotList implements ITopCollSnapshotList {

    private final List<ITopCollSnapshot> snapshots;

    public TopCollSnapshotList(List<ITopCollSnapshot> snapshots) {
        // The caller's list is kept itself. It must allow add and remove, and changes show in both
        // places.
        this.snapshots = snapshots;
    }

    @Override
    public void add(ITopCollSnapshot snapshot) {
        snapshots.add(snapshot);
    }

    @Override
    public void remove(ITopCollSnapshot snapshot) {
        snapshots.remove(snapshot);
    }

    @Override
    public List<ITopCollSnapshot> get() {
        return snapshots;
    }
}
