/*
 * Keeps each faction's top collection of valued blocks and spawners in step with the world and
 * answers value queries about it. Placing or breaking a block inside the player's own faction
 * claim adds or removes an entry one tick later. A claim starts a chunk inspection, while unclaims
 * and bulk removals drop entries by chunk or by claim. Each handler that changes a collection
 * saves it right away, and value changes are written straight to the top config. A collection's
 * worth is the sum of its entries, optionally plus its members' money.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IConfigManager;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ISpawnerTopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.impl.BlockTopEntity;
import info.beldaza.beastfactions.factions.entity.impl.SpawnerTopEntity;
import info.beldaza.beastfactions.factions.event.CheckAndAddSpawnersInChunkEvent;
import info.beldaza.beastfactions.factions.event.ClaimEvent;
import info.beldaza.beastfactions.factions.event.InspectionFinishedEvent;
import info.beldaza.beastfactions.factions.event.RemoveEntitiesFromClaimsEvent;
import info.beldaza.beastfactions.factions.event.RemoveTopEntitiesAtFChunkEvent;
import info.beldaza.beastfactions.factions.event.TopBlockItemValueChangeEvent;
import info.beldaza.beastfactions.factions.event.TopCreationEvent;
import info.beldaza.beastfactions.factions.event.TopEntityCollSaveEvent;
import info.beldaza.beastfactions.factions.event.TopItemValueChangeEvent;
import info.beldaza.beastfactions.factions.event.TopSpawnerItemValueChangeEvent;
import info.beldaza.beastfactions.factions.event.UnclaimEvent;
import info.beldaza.beastfactions.factions.event.callback.GetTopEntityCollValueCallbackEvent;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.factions.service.ITopService;
import info.beldaza.beastfactions.factions.top.IFactionsTop;
import info.beldaza.beastfactions.hook.IHookManager;
import info.beldaza.beastfactions.injection.annotations.FTopConfig;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

@Singleton
public class TopListener implements Listener {
    private final ITopService topService;
    private final IFactionsTop top;
    private final IConfigManager configManager;
    private final BeastFactions plugin;
    private final IFPlayerService playerService;
    /**
     * Holds the per-entity values and the count-players-money switch; changePrice writes new
     * prices into it.
     */
    private final IConfig topConfig;
    private final IHookManager hookManager;

    @Inject
    public TopListener(ITopService topService, IFactionsTop top, IConfigManager configManager, BeastFactions plugin,
                       IFPlayerService playerService, @FTopConfig IConfig topConfig,
                       IHookManager hookManager) {
        this.topService = topService;
        this.top = top;
        this.configManager = configManager;
        this.plugin = plugin;
        this.playerService = playerService;
        this.topConfig = topConfig;
        this.hookManager = hookManager;

        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    /**
     * Example: entries worth 1000 and 250 with count-players-money on and 500 in member balances
     * give 1750; with the setting off the result is 1250.
     */
    @EventHandler
    public void onTopValueCallback(GetTopEntityCollValueCallbackEvent event) {
        ITopEntityColl coll = event.getTopEntityColl();
        double value = 0;

        // A spawner's value already counts its stack (TopManager multiplies by getAmountStacked).
        for (ITopEntity entity : coll.getTopEntities()) {
            value += entity.getValue();
        }

        if (topConfig.getConfig().getBoolean("Configuration.Factions-Top.Settings.count-players-money")) {
            IFaction faction = coll.getFaction();

            // With money counting on and no faction on the collection, the handler returns before
            // setValue, so the event keeps whatever value it already had.
            if (faction == null)
                return;

            value += coll.getFaction().getTotalMoneyOfPlayers();
        }


        event.setValue(value);
    }

    @EventHandler
    public void onTopCreation(TopCreationEvent event) {
        IFaction faction = event.getFaction();
        topService.create(faction);
    }

    @EventHandler
    public void onEntityCollSave(TopEntityCollSaveEvent event) {
        ITopEntityColl entityColl = event.getTopEntityColl();
        IFaction faction = event.getFaction();

        topService.save(faction, entityColl);
    }

    /**
     * Places and breaks are caught at MONITOR priority, after every handler that may cancel them;
     * the work is deferred one tick.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onBlockPlace(BlockPlaceEvent event) {
        onBlockInteract(event.isCancelled(), event.getPlayer(), event.getBlockPlaced(), event);
    }

    @EventHandler(priority = EventPriority.MONITOR)
    public void onBlockBreak(BlockBreakEvent event) {
        onBlockInteract(event.isCancelled(), event.getPlayer(), event.getBlock(), event);
    }

    /**
     * Serves both event kinds: the cancelled flag, player, block and event are captured now and
     * used in the task, where the block's type and state are read one tick after the event.
     */
    private void onBlockInteract(boolean cancelled, Player player, Block block, Event event) {
        plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
            if (cancelled)
                return;

            IFPlayer fPlayer = playerService.getFromPlayer(player);

            // Only blocks inside a claim of the acting player's own faction count; a player with
            // no faction, or a block outside that faction's claims, is ignored.
            if (!fPlayer.hasFaction())
                return;

            IFaction faction = fPlayer.getFaction();

            Location location = block.getLocation();

            if (!faction.isClaim(location))
                return;

            ITopEntityColl entityColl = topService.get(faction);

            if (event instanceof BlockPlaceEvent) {
                // Either material name is accepted, so the check matches whichever spawner
                // constant the running Bukkit build has.
                if (block.getType().toString().equalsIgnoreCase("MOB_SPAWNER") || block.getType().toString().equalsIgnoreCase("SPAWNER")) {
                    // The material check above guards this cast; the entry is keyed by the name of
                    // the spawned entity type and by the block location.
                    CreatureSpawner cs = (CreatureSpawner) block.getState();
                    EntityType spawnerType = cs.getSpawnedType();
                    ISpawnerTopEntity spawnerTopEntity = new SpawnerTopEntity(spawnerType.toString(), location);

                    entityColl.addTopEntity(spawnerTopEntity);
                    entityColl.save();

                } else {
                    long value = top.getValue(block);
                    // Blocks with a top value of zero or less are not tracked, so placing one adds
                    // no entry.
                    if (value <= 0)
                        return;

                    entityColl.addTopEntity(new BlockTopEntity(location, block.getType()));
                    entityColl.save();
                }
            } else {

                // A break is matched by location; if no entry is there, nothing changes.
                ITopEntity entity = entityColl.getEntityAt(location);
                if (entity == null)
                    return;

                if (entity instanceof ISpawnerTopEntity) {
                    // A stacked spawner entry is kept while spawners remain at its block.
                    if (block.getState() instanceof CreatureSpawner)
                        return;
                }

                // Any other entry, or a spawner entry whose block no longer has a spawner state,
                // is removed and the collection is saved.
                entityColl.removeTopEntity(entity);
                entityColl.save();
            }

        }, 1);

    }

    @EventHandler
    public void onUnclaim(UnclaimEvent event) {
        if (event.isCancelled())
            return;

        IFaction faction = event.getFaction();

        // Unclaims by the default faction leave the top data untouched.
        if (faction.isDefaultFaction())
            return;
        Chunk chunk = event.getChunk();

        ITopEntityColl entityColl = topService.get(faction);

        entityColl.removeEntitiesAtChunk(chunk);

        entityColl.save();
    }

    @EventHandler
    public void onClaim(ClaimEvent event) {
        if (event.isCancelled())
            return;

        IFaction faction = event.getFaction();

        if (faction.isDefaultFaction())
            return;
        Chunk chunk = event.getChunk();

        // Hands the newly claimed chunk to the top component to scan its blocks; no collection is
        // changed or saved here.
        top.inspectEntitiesInChunkBlocks(chunk, faction);

    }

    @EventHandler
    public void onCheckAndAddSpawnersInChunk(CheckAndAddSpawnersInChunkEvent event) {
        IFaction faction = event.getFaction();
        Chunk chunk = event.getChunk();

        ITopEntityColl coll = topService.get(faction);

        // Unlike onClaim, this handler fetches the chunk's entries and adds them here directly,
        // then saves.
        List<ITopEntity> entities = top.getEntitiesInChunk(chunk);

        coll.addTopEntities(entities);
        coll.save();
    }

    @EventHandler
    public void onChunkInspectionFinish(InspectionFinishedEvent event) {
        // Takes a ready-made entity list from the event and adds it to the faction's collection
        // before saving.
        List<ITopEntity> entities = event.getEntityList();
        IFaction faction = event.getFaction();

        ITopEntityColl coll = topService.get(faction);

        coll.addTopEntities(entities);
        coll.save();
    }

    /**
     * Writes the price under the given key and then saves the top config, so later reads of it see
     * the new value.
     */
    private void changePrice(String path, long price) {
        YamlConfiguration configuration = topConfig.getConfig();
        configuration.set(path, price);

        topConfig.save();
    }

    @EventHandler
    public void onValueChange(TopItemValueChangeEvent event) {
        String base = "FTop-Entities.";

        // Only the spawner and block subtypes are handled; any other TopItemValueChangeEvent
        // changes nothing.
        if (event instanceof TopSpawnerItemValueChangeEvent) {
            TopSpawnerItemValueChangeEvent spawnerItemValueChangeEvent = (TopSpawnerItemValueChangeEvent) event;

            EntityType type = spawnerItemValueChangeEvent.getType();
            long price = spawnerItemValueChangeEvent.getPrice();

            // Example: a PIG spawner priced at 500 writes 500 to
            // FTop-Entities.Spawners-Values.PIG; blocks go under Blocks-Values, keyed by material
            // name in the same way.
            changePrice(base + "Spawners-Values." + type.toString(), price);

        } else if (event instanceof TopBlockItemValueChangeEvent) {
            TopBlockItemValueChangeEvent blockItemValueChangeEvent = (TopBlockItemValueChangeEvent) event;

            Material type = blockItemValueChangeEvent.getMaterial();
            long price = blockItemValueChangeEvent.getPrice();

            changePrice(base + "Blocks-Values." + type.toString(), price);
        }


    }

    @EventHandler
    public void onMultiRemove(RemoveEntitiesFromClaimsEvent event) {
        List<IClaim> claimList = event.getClaimList();
        IFaction faction = event.getFaction();

        if (faction.isDefaultFaction())
            return;

        ITopEntityColl entityColl = topService.get(faction);

        // Unlike the unclaim and chunk handlers, this one returns quietly when the faction has no
        // collection.
        if (entityColl == null)
            return;

        entityColl.removeTopEntitiesFromClaims(claimList);
        entityColl.save();
    }

    @EventHandler
    public void onRemoveFromFChunk(RemoveTopEntitiesAtFChunkEvent event) {
        if (event.isCancelled())
            return;

        IFaction faction = event.getFaction();
        IFChunk chunk = event.getChunk();

        ITopEntityColl entityColl = topService.get(faction);
        // The wrapper's Bukkit chunk is used, so entries are cleared the same way as on an
        // unclaim.
        entityColl.removeEntitiesAtChunk(chunk.getChunk());
        entityColl.save();
    }

}
