/*
 * Holds a faction's valued blocks and spawners and sums them into its top value, split into
 * spawner and block totals. Entities can be removed singly, by chunk, or for a whole list of
 * claims, and found by location or by material.
 */
package info.beldaza.beastfactions.factions.entity;

import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * The valued blocks and spawners of one faction, which make its top value.
 */
public interface ITopEntityColl {

    IFaction getFaction();
    ITopEntityList getEntityList();
    List<ITopEntity> getTopEntities();
    void addTopEntity(ITopEntity entity);
    void addTopEntities(List<ITopEntity> entities);
    void removeTopEntity(ITopEntity entity);
    ITopEntity getEntityAt(Location location);
    void removeEntitiesAtChunk(Chunk chunk);
    void removeTopEntitiesFromClaims(List<IClaim> claims);

    double getTotalValue();
    long getSpawnersTotalValue();
    long getBlocksTotalValue();
    long getNumberOfSpawnersOfType(EntityType type);
    List<ITopEntity> getAllBlocksOfMaterial(Material material);

    void save();

}
