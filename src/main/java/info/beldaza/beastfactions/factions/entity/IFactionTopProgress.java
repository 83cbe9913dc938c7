package info.beldaza.beastfactions.factions.entity;

import java.util.List;

/**
 * The history of top snapshots taken of one faction.
 */
public interface IFactionTopProgress {

    /**
     * The faction is kept by its id; getFaction gives the faction for that id.
     */
    long getFactionId();
    IFaction getFaction();
    ITopCollSnapshotList getSnapshotList();
    List<ITopCollSnapshot> getAllSnapShots();
    void addSnapShot(ITopCollSnapshot snapshot);
    void save();

}
