package info.beldaza.beastfactions.factions.entity;

import java.util.List;

/**
 * Ordered list of top snapshots, read back as a whole through get.
 */
public interface ITopCollSnapshotList {

    /**
     * Add a top snapshot
     * @param snapshot Snapshot to be added
     */
    void add(ITopCollSnapshot snapshot);

    /**
     * Remove a top snapshot
     * @param snapshot Snapshot to be removed
     */
    void remove(ITopCollSnapshot snapshot);

    /**
     * Get a list of all the bundled snapshots
     * @return All the bundled snapshots
     */
    List<ITopCollSnapshot> get();

}
