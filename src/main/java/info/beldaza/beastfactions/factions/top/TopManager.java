/*
 * Prices faction-top entities and blocks from the top config and collects the spawners in a chunk
 * as scored entities. Both value lookups read the config afresh on each call and fetch a long
 * under FTop-Entities, so a missing key prices the item at 0.
 */
package info.beldaza.beastfactions.factions.top;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.impl.BlockTopEntity;
import info.beldaza.beastfactions.factions.entity.impl.SpawnerTopEntity;
import info.beldaza.beastfactions.injection.annotations.FTopConfig;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;

@Singleton
public class TopManager implements ITopManager {

    @Inject @FTopConfig private IConfig topConfig;

    @Override
    public long getValue(ITopEntity entity){
        YamlConfiguration configuration = topConfig.getConfig();
        String path = "FTop-Entities.";
        if (entity instanceof SpawnerTopEntity){
            String spawnerPath = path+"Spawners-Values.";
            SpawnerTopEntity spawnerTopEntity = (SpawnerTopEntity) entity;
            String type = spawnerTopEntity.getType();
            // Keyed by spawner type name; the per-spawner price is multiplied by the stack size,
            // so 1000 for a stack of 5 gives 5000.
            long value = configuration.getLong(spawnerPath+type);
            value *= spawnerTopEntity.getAmountStacked();
            return value;
        } else if (entity instanceof BlockTopEntity){
            BlockTopEntity blockTopEntity = (BlockTopEntity) entity;
            return getValue(blockTopEntity.getMaterial());
        }
        // Any other entity kind is worth nothing.
        return 0;
    }

    private long getValue(Material material){
        String path = "FTop-Entities.";
        YamlConfiguration configuration = topConfig.getConfig();
        String blocksPath = path+"Blocks-Values.";
        // The key is the Material name as given by toString, under Blocks-Values.
        String type = material.toString();
        return configuration.getLong(blocksPath+type);
    }

    @Override
    public List<ITopEntity> getEntitiesInChunk(Chunk chunk){
        // Only tile entities that are creature spawners are kept, so ordinary blocks are never
        // returned here; each becomes an entity named by its spawned type at the spawner's
        // location.
        Stream<ITopEntity> stream = Arrays.asList(chunk.getTileEntities()).parallelStream().filter((blockState -> blockState instanceof CreatureSpawner)).map((blockState -> {
            CreatureSpawner creatureSpawner = (CreatureSpawner) blockState;
            EntityType type = creatureSpawner.getSpawnedType();
            return new SpawnerTopEntity(type.toString(), creatureSpawner.getLocation());
        }));
        return stream.collect(Collectors.toList());
    }

    @Override
    public long getValue(Block block){
        return getValue(block.getType());
    }
}
