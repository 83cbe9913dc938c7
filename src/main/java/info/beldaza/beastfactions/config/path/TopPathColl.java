/*
 * Supplies defaults for the faction ranking: a save interval under
 * Configuration.Factions-Top.Settings., then per-item values under FTop-Entities. Each living
 * entity type except players and armor stands gets a spawner value from SpawnerInitialValues, or 0
 * when it has no entry. Block values are added only for materials other than AIR that
 * BlocksInitialValues lists.
 */
package info.beldaza.beastfactions.config.path;

import config.path.impl.PathColl;

import info.beldaza.beastfactions.factions.struct.BlocksInitialValues;
import info.beldaza.beastfactions.factions.struct.SpawnerInitialValues;

import java.util.Date;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class TopPathColl extends PathColl {
    @Override
    public void init() {
        // Paths for faction top utils configuration
        String pathTop = "Configuration.Factions-Top.";
        String pathTopSettings = pathTop + "Settings.";
        // The amount 1 combined with the unit d gives the interval, which is one day according to
        // the unit list stored below.
        addPath(pathTopSettings + "save-progress-every", 1);
        addPath(pathTopSettings + "time-unit", "d");
        addPath(pathTopSettings + "time-units-list", "List of time units: w -> weeks, d ->" +
                " days, h-> hours, m -> minutes");
        addPath(pathTopSettings + "count-players-money", true);
        // The default is the current time in epoch milliseconds at the moment init runs, not a
        // fixed value.
        addPath(pathTopSettings + "last-save-in-ms", new Date().getTime());

        // Paths for entities values
        String path = "FTop-Entities.";
        String pathSpawners = path + "Spawners-Values.";
        for(EntityType entityType : EntityType.values()){
            if (entityType.isAlive() && !entityType.equals(EntityType.PLAYER)
                    && !entityType.equals(EntityType.ARMOR_STAND)) {
                SpawnerInitialValues value = SpawnerInitialValues.getByName(entityType
                        .toString());
                // The price starts at 0 so that every filtered type still gets a key; for example,
                // FTop-Entities.Spawners-Values.ZOMBIE holds 0 when getByName finds no entry.
                long price = 0;
                if (value != null) {
                    price = value.getValue();
                }
                addPath(pathSpawners+entityType.toString(), price);
            }
        }

        String pathBlocks = path + "Blocks-Values.";
        for (Material material : Material.values()) {
            if(material != Material.AIR){
                BlocksInitialValues initialValue =
                                    BlocksInitialValues.getByName(material.toString());
                if(initialValue != null){
                    long value = initialValue.getValue();
                    addPath(pathBlocks+material.toString(), value);
                }
            }
        }

    }
}
