package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.ISpawnerTopEntity;

import org.bukkit.Location;

/**
 * A spawner in a faction's land: the block with the spawned entity type. The stack size is asked
 * of the stacker plug-in each time, 1 when none is hooked.
 */
public class SpawnerTopEntity extends BlockTopEntity implements ISpawnerTopEntity {

    private final String type;

    public SpawnerTopEntity(String entityType, Location location) {
        // The material is read from the block as it is when this is built.
        super(location, location.getBlock().getType());
        this.type = entityType;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int getAmountStacked() {
        IBeastFactionsInternalAPI api = BeastFactions.getInstance().getInternalApi();
        // Either hook answers through the same API call. With neither hooked, each spawner counts
        // as one.
        if (api.isHookedIntoWildStacker() || api.isHookedIntoEpicSpawners())
            return api.getAmountOfSpawnersStacked(getLocation());
        return 1;
    }
}
