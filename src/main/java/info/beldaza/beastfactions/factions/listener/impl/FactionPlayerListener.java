package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.event.FPlayerChangeRoleEvent;
import info.beldaza.beastfactions.factions.event.FPlayerCreateEvent;
import info.beldaza.beastfactions.factions.event.FPlayerGainPowerEvent;
import info.beldaza.beastfactions.factions.event.FPlayerLostPowerEvent;
import info.beldaza.beastfactions.factions.event.FPlayerSaveEvent;
import info.beldaza.beastfactions.factions.event.FPlayerTeleportToHomeEvent;
import info.beldaza.beastfactions.factions.event.FPlayerTeleportToWarpEvent;
import info.beldaza.beastfactions.factions.event.FactionLeaveEvent;
import info.beldaza.beastfactions.factions.event.NearbyPlayerEvent;
import info.beldaza.beastfactions.factions.event.PluginReloadEvent;
import info.beldaza.beastfactions.factions.event.PowerTaskCreateEvent;
import info.beldaza.beastfactions.factions.event.ToggleAdminBypassEvent;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.factions.task.GainPointsTask;
import info.beldaza.beastfactions.factions.task.manager.ITaskManager;
import info.beldaza.beastfactions.injection.annotations.FTopConfig;
import info.beldaza.beastfactions.injection.annotations.GUIConfig;
import info.beldaza.beastfactions.injection.annotations.LangConfig;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;
import info.beldaza.beastfactions.injection.annotations.SqlConfig;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

import utils.StrUtils;

/**
 * Player records, power, warm-up teleports, role changes, leaving, admin bypass messages, land
 * protection by relation and default faction, fall damage, nearby-player checks and the reload
 * of the configs. It registers itself with Bukkit when constructed.
 */
@Singleton
public class FactionPlayerListener implements Listener {

    /**
     * Ends in a dot, so keys are appended to it directly.
     */
    private static final String FACTIONS = "Configuration.Factions.";
    /**
     * Main-Config.yml has no key for a new player's max and starting power.
     */
    private static final int MAX_POWER = 10;
    /**
     * Equal to MAX_POWER, so a new player starts full and gains nothing until some power is lost.
     */
    private static final int STARTING_POWER = 10;

    private final BeastFactions plugin;
    private final IBeastFactionsInternalAPI api;
    private final IFPlayerService playerService;
    private final ITaskManager taskManager;
    private final IConfig mainConfig;
    private final IConfig langConfig;
    private final IConfig sqlConfig;
    private final IConfig fTopConfig;
    private final IConfig guiConfig;
    private final IDataConfigManager dataConfigManager;

    @Inject
    public FactionPlayerListener(BeastFactions plugin, IBeastFactionsInternalAPI api, IFPlayerService playerService, ITaskManager taskManager, @MainConfiguration IConfig mainConfig, @LangConfig IConfig langConfig, @SqlConfig IConfig sqlConfig, @FTopConfig IConfig fTopConfig, @GUIConfig IConfig guiConfig, IDataConfigManager dataConfigManager) {
        this.plugin = plugin;
        this.api = api;
        this.playerService = playerService;
        this.taskManager = taskManager;
        this.mainConfig = mainConfig;
        this.langConfig = langConfig;
        this.sqlConfig = sqlConfig;
        this.fTopConfig = fTopConfig;
        this.guiConfig = guiConfig;
        this.dataConfigManager = dataConfigManager;
        // The listener registers itself here, so each instance built registers again; @Singleton
        // keeps it to one instance per injector.
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    private String lang(String path) {
        // Returns null when the key is missing from the language file.
        return langConfig.getConfig().getString(path);
    }

    @EventHandler
    public void onFPlayerCreate(FPlayerCreateEvent event) {
        // Every new record gets the same max and starting power.
        playerService.create(event.getPlayer(), MAX_POWER, STARTING_POWER);
    }

    @EventHandler
    public void onFPlayerSave(FPlayerSaveEvent event) {
        playerService.saveFPlayer(event.getfPlayer());
    }

    /**
     * The first look-up creates the record and starts the power task.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        playerService.getFromPlayer(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        String name = event.getPlayer().getName();
        // Cancel stops the task and remove drops its entry. onPowerTaskCreate skips names that
        // still have an entry, so without the removal a rejoin would get no task.
        taskManager.cancelPowerTask(name);
        taskManager.removePowerTask(name);
        // A pending warm-up teleport is dropped, so it does not run for a player who has left.
        if (taskManager.warmUpTaskExists(name))
            taskManager.cancelWarmUpTask(name);
    }

    /**
     * Power is gained only while online: look-ups of offline players start no task.
     */
    @EventHandler
    public void onPowerTaskCreate(PowerTaskCreateEvent event) {
        IFPlayer fPlayer = event.getfPlayer();
        // The existence check means repeated look-ups start only one task per name.
        if (event.isCancelled() || !fPlayer.isOnline() || taskManager.powerTaskExists(fPlayer.getName()))
            return;
        int minutes = mainConfig.getConfig().getInt(FACTIONS + "power-gain-period-in-minutes");
        // The task takes seconds: a 5-minute period gives 300. A missing key gives 0.
        taskManager.addPowerTask(fPlayer.getName(), new GainPointsTask(minutes * 60, plugin, fPlayer));
        taskManager.startPowerTask(fPlayer.getName());
    }

    /**
     * The task holds the record it was made with, which the player cache may have replaced since;
     * the current one is changed. Power boosted over the max is left as it is.
     */
    @EventHandler
    public void onGainPower(FPlayerGainPowerEvent event) {
        if (event.isCancelled())
            return;
        IFPlayer fPlayer = playerService.getFromUUID(event.getfPlayer().getUuid());
        if (fPlayer.getPower() >= fPlayer.getMaxPower())
            return;
        int gained = mainConfig.getConfig().getInt(FACTIONS + "power-gained-in-period");
        // Capped at the max: power 8, max 10 and 5 gained gives 10.
        fPlayer.setPower(Math.min(fPlayer.getPower() + gained, fPlayer.getMaxPower()));
        fPlayer.save();
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        IFPlayer fPlayer = playerService.getFromPlayer(event.getEntity());
        IFaction land = fPlayer.getFactionWhereIAm();
        // Only a default faction's land can turn off the loss. Any other land always fires the
        // event.
        if (land.isDefaultFaction() && !((IDefaultFaction) land).powerLostAtDeath())
            return;
        // Fired as an event so listeners can cancel the loss; onLostPower applies it.
        Bukkit.getPluginManager().callEvent(new FPlayerLostPowerEvent(fPlayer));
    }

    /**
     * Power does not go below 0.
     */
    @EventHandler
    public void onLostPower(FPlayerLostPowerEvent event) {
        if (event.isCancelled())
            return;
        IFPlayer fPlayer = event.getfPlayer();
        int lost = mainConfig.getConfig().getInt(FACTIONS + "power-lost-per-death");
        // Clamped at 0: power 3 with 4 lost per death gives 0, not -1.
        fPlayer.setPower(Math.max(0, fPlayer.getPower() - lost));
        fPlayer.save();
    }

    @EventHandler
    public void onTeleportToHome(FPlayerTeleportToHomeEvent event) {
        IFPlayer fPlayer = event.getfPlayer();
        fPlayer.getPlayer().teleport(event.getLocation());
        fPlayer.sms(lang("Commands.Faction-home-Command.done"));
    }

    @EventHandler
    public void onTeleportToWarp(FPlayerTeleportToWarpEvent event) {
        IFPlayer fPlayer = event.getfPlayer();
        IFactionWarp warp = event.getWarp();
        fPlayer.getPlayer().teleport(warp.getLocation());
        String message = lang("Commands.Faction-warp-Command.teleported-to-warp");
        // {warp_name} in the message is replaced by the warp's name.
        fPlayer.sms(StrUtils.replacePlaceholder(message, "{warp_name}", warp.getName()));
    }

    /**
     * Only a move to another block counts: it cancels a running warm-up (the task's cancel event
     * sends the message and drops the entry) and checks the players within the detection radius.
     */
    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Location from = event.getFrom();
        Location to = event.getTo();
        // The world check makes a change of world with equal block coordinates still count as a
        // move. Head turns and moves inside one block are skipped, and these fire very often.
        if (from.getWorld().equals(to.getWorld()) && from.getBlockX() == to.getBlockX()
                && from.getBlockY() == to.getBlockY() && from.getBlockZ() == to.getBlockZ())
            return;
        Player player = event.getPlayer();
        if (taskManager.warmUpTaskExists(player.getName()))
            taskManager.cancelWarmUpTask(player.getName());

        // FlyListener acts only on flying players, so pairs where nobody flies are not reported.
        int radius = mainConfig.getConfig().getInt(FACTIONS + "player-detection-radius");
        IFPlayer target = playerService.getFromPlayer(player);
        // Only the moving player is checked against the others, and the mover is passed to the
        // event first.
        for (Player other : to.getWorld().getPlayers()) {
            // Squared distances avoid a square root: a radius of 10 admits players within 100
            // squared, that is 10 blocks. The double cast keeps a large radius from overflowing
            // int.
            if (other.getUniqueId().equals(player.getUniqueId()) || other.getLocation().distanceSquared(to) > (double) radius * radius)
                continue;
            IFPlayer nearby = playerService.getFromPlayer(other);
            if (target.isFlying() || nearby.isFlying())
                Bukkit.getPluginManager().callEvent(new NearbyPlayerEvent(target, nearby));
        }
    }

    @EventHandler
    public void onRoleChange(FPlayerChangeRoleEvent event) {
        if (event.isCancelled())
            return;
        IFPlayer target = event.getTarget();
        // The role is set only when no listener cancelled the event.
        target.setRole(event.getRole());
        target.save();
    }

    /**
     * Like a kick: the faction is saved without the player, then the player with no faction, role,
     * chat mode or flight; the remaining members get the main config's broadcast.
     */
    @EventHandler
    public void onLeave(FactionLeaveEvent event) {
        if (event.isCancelled())
            return;
        IFPlayer fPlayer = event.getfPlayer();
        IFaction faction = event.getFaction();
        faction.removeFPlayer(fPlayer);
        faction.save();
        if (fPlayer.isFlying())
            fPlayer.toggleFlight();
        fPlayer.setChatMode(null);
        // 0L is the id meaning no faction.
        fPlayer.setFactionId(0L);
        fPlayer.setRole(null);
        fPlayer.save();

        YamlConfiguration configuration = mainConfig.getConfig();
        // The leaver is already removed from the faction, so they do not receive the broadcast.
        // {player_name} is replaced by their name.
        if (configuration.getBoolean("Configuration.Messages.broadcast-player-left-to-members")) {
            String message = configuration.getString("Configuration.Messages.broadcast-left-message");
            faction.broadcastMessage(StrUtils.replacePlaceholder(message, "{player_name}", fPlayer.getName()));
        }
    }

    /**
     * FPlayer fires the event before it changes the bypass set, and changes it only when the event
     * is not cancelled, so a player bypassing now is turning it off.
     */
    @EventHandler(priority = EventPriority.MONITOR)
    public void onBypassToggle(ToggleAdminBypassEvent event) {
        if (event.isCancelled())
            return;
        IFPlayer fPlayer = event.getfPlayer();
        String key = fPlayer.isAdminBypassing() ? "bypass-mode-disabled" : "bypass-mode-enabled";
        fPlayer.sms(lang("Commands.Faction-bypass-Command." + key));
    }

    /**
     * LOWEST, so the top listener, which reads the cancel state at its own priority, does not
     * count a refused block.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockPlace(BlockPlaceEvent event) {
        // true selects the relation's build rule and its place message.
        denyBuild(event.getPlayer(), event.getBlock().getLocation(), true, event);
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onBlockBreak(BlockBreakEvent event) {
        denyBuild(event.getPlayer(), event.getBlock().getLocation(), false, event);
    }

    /**
     * In a faction's land the relation of that faction with the player's decides; then a claim
     * with owners lets only them build. Default factions' land has no build rule.
     */
    private void denyBuild(Player player, Location location, boolean place, Cancellable event) {
        IFPlayer fPlayer = playerService.getFromPlayer(player);
        IFaction land = api.getFactionAtLocation(location);
        // Bypassing admins, and any block in a default faction's land, are never refused here.
        if (fPlayer.isAdminBypassing() || land.isDefaultFaction())
            return;
        // The relation is taken from the land owner's side, towards the player's faction.
        IRelation relation = land.getRelationWith(fPlayer.getFaction());
        String message = null;
        // A refusing relation wins. Claim owners are checked only when the relation allows the
        // action.
        if (place && !relation.allowsBuild())
            message = relation.getDenyBlockPlaceMessage();
        else if (!place && !relation.allowsBlockBreak())
            message = relation.getDenyBlockBreakMessage();
        else {
            List<IFPlayer> owners = api.getClaimAt(location.getChunk(), land).getOwners();
            // An empty owner list leaves the claim open to everyone the relation allows.
            if (!owners.isEmpty() && !owners.contains(fPlayer))
                message = lang("Commands.Faction-owner-Command.you-cant-build-here");
        }
        if (message != null) {
            event.setCancelled(true);
            fPlayer.sms(message);
        }
    }

    /**
     * A default faction's land that blocks PvP protects both who stands in it and who hits from
     * it; elsewhere the relation between the two players decides.
     */
    @EventHandler
    public void onPvP(EntityDamageByEntityEvent event) {
        // Only hits where both the damaged and the damaging entity are players are judged.
        if (!(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Player))
            return;
        IFPlayer attacker = playerService.getFromPlayer((Player) event.getDamager());
        // Bypassing attackers are never stopped, even in protected land.
        if (attacker.isAdminBypassing())
            return;
        IFPlayer victim = playerService.getFromPlayer((Player) event.getEntity());
        // Protected land cancels without a message; only a refusing relation sends one.
        if (blocksPvP(victim.getFactionWhereIAm()) || blocksPvP(attacker.getFactionWhereIAm())) {
            event.setCancelled(true);
            return;
        }
        // The relation runs from the attacker to the victim.
        IRelation relation = attacker.getRelationWith(victim);
        if (!relation.allowsPvP()) {
            event.setCancelled(true);
            attacker.sms(relation.getDenyPvPMessage());
        }
    }

    private boolean blocksPvP(IFaction land) {
        // Only default factions carry the PvP flag; a player faction's land never blocks PvP
        // through this check.
        return land.isDefaultFaction() && !((IDefaultFaction) land).allowsPvP();
    }

    /**
     * No message key exists for a refused teleport.
     */
    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        IFPlayer fPlayer = playerService.getFromPlayer(event.getPlayer());
        IFaction land = api.getFactionAtLocation(event.getTo());
        if (fPlayer.isAdminBypassing() || land.isDefaultFaction())
            return;
        // Only the destination is checked. The land the player leaves plays no part.
        if (!land.getRelationWith(fPlayer.getFaction()).allowsTeleportInLand())
            event.setCancelled(true);
    }

    @EventHandler
    public void onFallDamage(EntityDamageEvent event) {
        // Other damage, and falls of non-players, pass untouched.
        if (event.getCause() != EntityDamageEvent.DamageCause.FALL || !(event.getEntity() instanceof Player))
            return;
        // When hasFallDamage is false, the whole fall damage is cancelled.
        if (!api.hasFallDamage(playerService.getFromPlayer((Player) event.getEntity())))
            event.setCancelled(true);
    }

    /**
     * The reload is done on the main thread, as /f reload runs off it. Each config is refreshed in
     * place, so holders of them see the new values.
     */
    @EventHandler
    public void onReload(PluginReloadEvent event) {
        // A cancelled reload leaves every config as it was.
        if (event.isCancelled())
            return;
        Bukkit.getScheduler().runTask(plugin, () -> {
            mainConfig.reload();
            langConfig.reload();
            sqlConfig.reload();
            fTopConfig.reload();
            guiConfig.reload();
            dataConfigManager.reload();
        });
    }

}
