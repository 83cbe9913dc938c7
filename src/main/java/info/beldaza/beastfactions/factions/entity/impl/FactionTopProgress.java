/*
 * Keeps one faction's list of top snapshots, and reaches the faction and its storage by firing
 * Bukkit events instead of holding references. getFaction fires a GetFactionCallBackEvent carrying
 * the stored id and returns whatever a listener put on it. save fires a TopProgressSaveEvent with
 * this object and leaves the storing to its listeners. getSnapshotList, getAllSnapShots and
 * addSnapShot all work on the same snapshot list.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshotList;
import info.beldaza.beastfactions.factions.event.TopProgressSaveEvent;
import info.beldaza.beastfactions.factions.event.callback.GetFactionCallBackEvent;

import java.util.List;

import org.bukkit.Bukkit;

/**
 * The history of top snapshots of one faction, stored with the faction's id; saving fires a
 * TopProgressSaveEvent.
 */
public class FactionTopProgress implements IFactionTopProgress {

    private final long factionId;
    private final ITopCollSnapshotList snapshotList;

    public FactionTopProgress(ITopCollSnapshotList snapshotList, long id) {
        this.factionId = id;
        this.snapshotList = snapshotList;
    }

    /**
     * Wraps the list in a TopCollSnapshotList, which keeps that very list, so later adds also show
     * up in the caller's list.
     */
    public FactionTopProgress(List<ITopCollSnapshot> snapshots, long factionId) {
        this(new TopCollSnapshotList(snapshots), factionId);
    }

    @Override
    public long getFactionId() {
        return factionId;
    }

    @Override
    public IFaction getFaction() {
        GetFactionCallBackEvent event = new GetFactionCallBackEvent(factionId);
        Bukkit.getPluginManager().callEvent(event);
        return event.getFaction();
    }

    @Override
    public ITopCollSnapshotList getSnapshotList() {
        return snapshotList;
    }

    @Override
    public List<ITopCollSnapshot> getAllSnapShots() {
        return snapshotList.get();
    }

    @Override
    public void addSnapShot(ITopCollSnapshot snapshot) {
        snapshotList.add(snapshot);
    }

    @Override
    public void save() {
        Bukkit.getPluginManager().callEvent(new TopProgressSaveEvent(this));
    }
}
