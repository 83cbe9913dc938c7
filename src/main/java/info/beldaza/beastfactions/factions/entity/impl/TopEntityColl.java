/*
 * Holds one faction's valued blocks and spawners in a TopEntityList and answers questions over
 * them: lookup by block position, removal by chunk, value totals, spawner counts by type and
 * blocks by material. The position-based methods only look at the positions of IBlockTopEntity
 * entries. The faction and the total value are not held here: getFaction and getTotalValue fire
 * callback events carrying the stored id or this object, and return what a listener set. save
 * hands this object to listeners of a TopEntityCollSaveEvent.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IBlockTopEntity;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ISpawnerTopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.ITopEntityList;
import info.beldaza.beastfactions.factions.event.TopEntityCollSaveEvent;
import info.beldaza.beastfactions.factions.event.callback.GetTopEntityCollValueCallbackEvent;
import info.beldaza.beastfactions.factions.event.callback.GetFactionCallBackEvent;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;

/**
 * The valued blocks and spawners of one faction, stored with the faction's id. The total value is
 * asked through a GetTopEntityCollValueCallbackEvent; saving fires a TopEntityCollSaveEvent.
 */
public class TopEntityColl implements ITopEntityColl {

    private final long factionId;
    private final ITopEntityList entityList;

    public TopEntityColl(List<ITopEntity> entities, long factionId) {
        this.factionId = factionId;
        // The given list goes to TopEntityList, and the removeIf in removeEntitiesAtChunk needs
        // the list returned by getList to allow removal.
        this.entityList = new TopEntityList(entities);
    }

    @Override
    public IFaction getFaction() {
        GetFactionCallBackEvent event = new GetFactionCallBackEvent(factionId);
        Bukkit.getPluginManager().callEvent(event);
        return event.getFaction();
    }

    @Override
    public ITopEntityList getEntityList() {
        return entityList;
    }

    @Override
    public List<ITopEntity> getTopEntities() {
        return entityList.getList();
    }

    @Override
    public void addTopEntity(ITopEntity entity) {
        entityList.add(entity);
    }

    /**
     * A block already recorded, as one placed while its chunk was inspected, is not added again.
     */
    @Override
    public void addTopEntities(List<ITopEntity> entities) {
        for (ITopEntity entity : entities)
            if (!(entity instanceof IBlockTopEntity) || getEntityAt(((IBlockTopEntity) entity).getLocation()) == null)
                getTopEntities().add(entity);
    }

    @Override
    public void removeTopEntity(ITopEntity entity) {
        entityList.remove(entity);
    }

    @Override
    public ITopEntity getEntityAt(Location location) {
        for (ITopEntity entity : getTopEntities()) {
            if (!(entity instanceof IBlockTopEntity)) continue;
            Location at = ((IBlockTopEntity) entity).getLocation();
            // Positions match by block coordinates, so (10.2, 64, 5.9) and (10.7, 64.5, 5.1) in
            // one world are the same block; the first match wins, and null means none.
            if (location.getWorld().equals(at.getWorld()) && location.getBlockX() == at.getBlockX()
                    && location.getBlockY() == at.getBlockY() && location.getBlockZ() == at.getBlockZ())
                return entity;
        }
        return null;
    }

    @Override
    public void removeEntitiesAtChunk(Chunk chunk) {
        // Both public removals reduce to a world plus chunk coordinates and share the private
        // method below.
        removeEntitiesAtChunk(chunk.getWorld(), chunk.getX(), chunk.getZ());
    }

    @Override
    public void removeTopEntitiesFromClaims(List<IClaim> claims) {
        for (IClaim claim : claims) {
            IFChunk chunk = claim.getFChunk();
            removeEntitiesAtChunk(chunk.getWorld(), chunk.getX(), chunk.getZ());
        }
    }

    /**
     * Removes the entities whose block lies in the chunk at the given chunk coordinates.
     */
    private void removeEntitiesAtChunk(World world, int chunkX, int chunkZ) {
        getTopEntities().removeIf(entity -> {
            if (!(entity instanceof IBlockTopEntity)) return false;
            Location at = ((IBlockTopEntity) entity).getLocation();
            // Shifting block coordinates right by 4 gives the chunk and floors negatives: block x
            // 31 is chunk 1, and block x -1 is chunk -1. Entries that are not block entities are
            // kept.
            return world.equals(at.getWorld()) && at.getBlockX() >> 4 == chunkX && at.getBlockZ() >> 4 == chunkZ;
        });
    }

    @Override
    public double getTotalValue() {
        GetTopEntityCollValueCallbackEvent event = new GetTopEntityCollValueCallbackEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        return event.getValue();
    }

    @Override
    public long getSpawnersTotalValue() {
        // Spawners and everything else split the entities, so getSpawnersTotalValue plus
        // getBlocksTotalValue counts every entity once.
        return getTopEntities().stream().filter(e -> e instanceof ISpawnerTopEntity).mapToLong(ITopEntity::getValue).sum();
    }

    @Override
    public long getBlocksTotalValue() {
        return getTopEntities().stream().filter(e -> !(e instanceof ISpawnerTopEntity)).mapToLong(ITopEntity::getValue).sum();
    }

    /**
     * Counts spawners, a stack counting as many as it holds.
     */
    @Override
    public long getNumberOfSpawnersOfType(EntityType type) {
        // Matches the stored type string against type.toString() and sums stack sizes; for a
        // SpawnerTopEntity this asks the stacker hook on every call.
        return getTopEntities().stream().filter(e -> e instanceof ISpawnerTopEntity)
                .map(e -> (ISpawnerTopEntity) e).filter(s -> s.getType().equals(type.toString()))
                .mapToLong(ISpawnerTopEntity::getAmountStacked).sum();
    }

    /**
     * The valued blocks of that material; spawners are left out.
     */
    @Override
    public List<ITopEntity> getAllBlocksOfMaterial(Material material) {
        // The result is a new list, so changing it leaves the collection untouched.
        return getTopEntities().stream().filter(e -> e instanceof IBlockTopEntity && !(e instanceof ISpawnerTopEntity))
                .filter(e -> ((IBlockTopEntity) e).getMaterial() == material).collect(Collectors.toList());
    }

    @Override
    public void save() {
        Bukkit.getPluginManager().callEvent(new TopEntityCollSaveEvent(this));
    }
}
