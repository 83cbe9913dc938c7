/*
 * Freezes a faction's top into plain values at construction. The faction supplies position, money
 * and richest player, and the ITopEntityColl supplies the total value and the entities. The
 * constructor walks the entities once, keeping each block as its own BlockEntitySnapshot and
 * folding spawners into one SpawnerEntitySnapShot per entity type. The getters only read these
 * stored values, so later changes to the faction or the collection do not reach a snapshot.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IBlockEntitySnapshot;
import info.beldaza.beastfactions.factions.entity.IBlockTopEntity;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ISpawnerEntitySnapShot;
import info.beldaza.beastfactions.factions.entity.ISpawnerTopEntity;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

/**
 * A faction's top as it is when built: its position, total value, players' money and richest
 * player, each valued block, and the spawners grouped by entity type. The date is kept in
 * milliseconds.
 */
public class TopCollSnapshot implements ITopCollSnapshot {

    private final long date;
    private final int topPosition;
    private final double totalValue;
    private final double playersMoney;
    private final String richestPlayerName;
    private final List<IBlockEntitySnapshot> blocks = new ArrayList<>();
    private final List<ISpawnerEntitySnapShot> spawners = new ArrayList<>();

    public TopCollSnapshot(ITopEntityColl coll, IFaction faction) {
        // The moment of building, in milliseconds since the epoch.
        this.date = System.currentTimeMillis();
        this.topPosition = faction.getTopPosition();
        this.totalValue = coll.getTotalValue();
        this.playersMoney = faction.getTotalMoneyOfPlayers();
        this.richestPlayerName = faction.getRichestPlayer().getName();

        Map<EntityType, Long> amounts = new HashMap<>();
        Map<EntityType, Long> values = new HashMap<>();
        for (ITopEntity entity : coll.getTopEntities()) {
            // Spawners are tested first so that one which is also a block entity is summed by type
            // and not kept as a block.
            if (entity instanceof ISpawnerTopEntity) {
                ISpawnerTopEntity spawner = (ISpawnerTopEntity) entity;
                // valueOf throws IllegalArgumentException when the stored type string is not the
                // name of an EntityType constant.
                EntityType type = EntityType.valueOf(spawner.getType());
                // Two ZOMBIE spawners, one stacked 3 and worth 100 and one stacked 2 and worth 50,
                // end as amount 5 and value 150.
                amounts.merge(type, (long) spawner.getAmountStacked(), Long::sum);
                values.merge(type, spawner.getValue(), Long::sum);
            } else if (entity instanceof IBlockTopEntity) {
                blocks.add(new BlockEntitySnapshot(((IBlockTopEntity) entity).getMaterial(), entity.getValue()));
            }
        }
        // Both maps get a key for every spawner type, so values.get(type) is never missing; the
        // order of the spawners follows the HashMap.
        amounts.forEach((type, amount) -> spawners.add(new SpawnerEntitySnapShot(type, amount, values.get(type))));
    }

    @Override
    public Date getDate() {
        // A new Date on each call keeps the stored time from being changed through the returned
        // object.
        return new Date(date);
    }

    public int getTopPosition() {
        return topPosition;
    }

    public double getTotalValue() {
        return totalValue;
    }

    public double getPlayersMoney() {
        return playersMoney;
    }

    public String getRichestPlayerName() {
        return richestPlayerName;
    }

    public long getSpawnersTotalValue() {
        return spawners.stream().mapToLong(ISpawnerEntitySnapShot::getValue).sum();
    }

    public long getNumberOfSpawnersOfType(EntityType type) {
        return spawners.stream().filter(s -> s.getType() == type).mapToLong(ISpawnerEntitySnapShot::getAmount).sum();
    }

    public long getBlocksTotalValue() {
        return blocks.stream().mapToLong(IBlockEntitySnapshot::getValue).sum();
    }

    public long getNumberOfBlocksOfMaterial(Material material) {
        // Counts block entries, not their value.
        return blocks.stream().filter(b -> b.getMaterial() == material).count();
    }
}
