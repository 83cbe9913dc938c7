package info.beldaza.beastfactions.factions.entity;

import java.util.List;

/**
 * Ordered list of top snapshots, read back as a whole through get.
 */
public interface ITopCollSnapshotList {

    /**
     * Add a top snapshot
     * @param iTopCollSnapshot Snapshot to be added
     */
    void add(ITopCollSnapshot iTopCollSnapshot);

    /**
     * Remove a top snapshot
     * @param iTopCollSnapshot Snapshot to be removed
     */
    void remove(ITopCollSnapshot iTopCollSnapshot);

    /**
     * Get a list of all the bundled snapshots
     * @return All the bundled snapshots
     */
    List<ITopCollSnapshot> get();

}
