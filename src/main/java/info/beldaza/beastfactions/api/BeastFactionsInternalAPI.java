/*
 * Implements the plugin's internal API as a Guice singleton that forwards almost every call to an
 * injected service or manager. Faction, player, claim, permission and top-progress lookups go to
 * the matching services. Per-player toggle states (fly, auto-claim, unclaim-all, disband
 * confirmation, fall damage, map watching, bypass, chunk viewing) each go to their own IManager,
 * told apart only by a binding annotation, and are read and changed through isPresent, add and
 * remove. All fields are injected, so every method assumes the injector has filled them before it
 * is called. Apart from those references, the class holds no state of its own.
 */
package info.beldaza.beastfactions.api;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.border.IWorldBorderManager;
import info.beldaza.beastfactions.factions.chat.IChatModeManager;
import info.beldaza.beastfactions.factions.command.IFactionsCommand;
import info.beldaza.beastfactions.factions.command.executor.IFactionSubCommand;
import info.beldaza.beastfactions.factions.defaultFactions.IDefaultFactionsManager;
import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.factions.entity.IDefaultFaction;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.impl.Claim;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.permission.IPermissionManager;
import info.beldaza.beastfactions.factions.relation.IRelationManager;
import info.beldaza.beastfactions.factions.service.IClaimsService;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.factions.service.IFactionsService;
import info.beldaza.beastfactions.factions.service.IMigrationService;
import info.beldaza.beastfactions.factions.service.ITopProgressService;
import info.beldaza.beastfactions.factions.top.IFactionsTop;
import info.beldaza.beastfactions.factions.util.ChunkUtil;
import info.beldaza.beastfactions.hook.IHookManager;
import info.beldaza.beastfactions.injection.annotations.AutoClaimHandler;
import info.beldaza.beastfactions.injection.annotations.Bypass;
import info.beldaza.beastfactions.injection.annotations.Disband;
import info.beldaza.beastfactions.injection.annotations.Fly;
import info.beldaza.beastfactions.injection.annotations.Map;
import info.beldaza.beastfactions.injection.annotations.NoFall;
import info.beldaza.beastfactions.injection.annotations.SeeChunk;
import info.beldaza.beastfactions.injection.annotations.UnclaimAll;
import info.beldaza.beastfactions.manager.IManager;
import info.beldaza.beastfactions.mysql.IMySQL;
import info.beldaza.beastfactions.naming.IServerNameManager;

import java.util.List;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Singleton scope gives one instance per injector, so every caller works through the same service
 * and manager references.
 */
@Singleton
public class BeastFactionsInternalAPI implements IBeastFactionsInternalAPI {

    @Inject
    private IFactionsService factionsService;
    @Inject
    private IFPlayerService fPlayerService;
    @Inject
    private IFactionsCommand command;
    @Inject
    private IRelationManager relationManager;
    @Inject
    private IClaimsService claimsService;
    /**
     * The qualifier annotation is what selects this IManager binding; the other IManager fields
     * share the same type, so a missing or swapped annotation would make the injector supply a
     * different binding or fail to inject.
     */
    @Inject
    @Fly
    private IManager flyManager;
    @Inject
    @AutoClaimHandler
    private IManager autoClaimManager;
    @Inject
    private IPermissionManager permissionManager;
    @Inject
    private IFactionsTop top;
    @Inject
    private IChatModeManager chatModeManager;
    @Inject
    @UnclaimAll
    private IManager unclaimAllManager;
    @Inject
    @Disband
    private IManager disbandManager;
    @Inject
    @NoFall
    private IManager noFallManager;
    @Inject
    @Map
    private IManager mapManager;
    @Inject
    private IDefaultFactionsManager defaultFactionsManager;
    @Inject
    private IHookManager hookManager;
    @Inject
    @Bypass
    private IManager bypassManager;
    @Inject
    @SeeChunk
    private IManager seeChunkManager;
    @Inject
    private IServerNameManager serverNameManager;
    @Inject
    private ITopProgressService topProgressService;
    @Inject
    private IMigrationService migrationService;
    @Inject
    private IMySQL mySQL;
    @Inject
    private IWorldBorderManager worldBorderManager;

    @Override
    public IFaction getFactionFromName(String name) {
        return factionsService.getFaction(name);
    }

    @Override
    public IFaction getFactionFromId(long id) {
        return factionsService.getFaction(id);
    }

    @Override
    public List<IFaction> getAllFactions() {
        return factionsService.getFactions();
    }

    @Override
    public IFPlayer getFPlayer(Player player) {
        return fPlayerService.getFromPlayer(player);
    }

    @Override
    public IFPlayer getFPlayer(UUID uuid) {
        return fPlayerService.getFromUUID(uuid);
    }

    @Override
    public IFPlayer getFPlayer(String name) {
        return fPlayerService.getFromName(name);
    }

    /**
     * Reads the role straight from the player object without going through any service, so a null
     * player throws a NullPointerException here.
     */
    @Override
    public IFactionRole getPlayersRole(IFPlayer player) {
        return player.getRole();
    }

    @Override
    public void addSubCommand(IFactionSubCommand subCommand) {
        command.addSubCommand(subCommand);
    }

    /**
     * The parameter named command shadows the injected field, which is why the field is reached
     * through this.command; the executor is looked up by the command name before the alias is
     * added to it.
     */
    @Override
    public void addAlias(String command, String alias) {
        this.command.getExecutor(command).addAlias(alias);
    }

    @Override
    public IRelation getRelation(String relationName) {
        return relationManager.getByName(relationName);
    }

    @Override
    public IRelation getDefaultRelation() {
        return relationManager.getDefaultRelation();
    }

    /**
     * Resolves the own-faction relation by the fixed name "Own-Faction", so this only works if the
     * relation manager holds a relation under exactly that name.
     */
    @Override
    public IRelation getOwnRelation() {
        return relationManager.getByName("Own-Faction");
    }

    @Override
    public IFaction getFactionAtLocation(Location location) {
        return claimsService.getFactionAtLocation(location);
    }

    @Override
    public IFaction getFactionAtChunkCoords(int x, int z, String worldName) {
        return claimsService.getFactionAtChunkCoordinates(x, z, worldName);
    }

    @Override
    public List<IClaim> getAllClaims(IFaction faction) {
        return claimsService.getClaims(faction);
    }

    @Override
    public List<IClaim> getAllClaimsInWorld(IFaction faction, World world) {
        return claimsService.getAllInWorld(faction, world);
    }

    @Override
    public IClaim getClaimAt(Chunk chunk, IFaction faction) {
        return claimsService.getClaimAtChunk(chunk, faction);
    }

    /**
     * Reports membership in the fly manager rather than asking the server whether the player is
     * airborne.
     */
    @Override
    public boolean isFlying(IFPlayer player) {
        return flyManager.isPresent(player);
    }

    @Override
    public List<IFPlayer> getAllFPlayersAtChunk(Chunk chunk) {
        // Goes through the static ChunkUtil helper instead of one of the injected services.
        return ChunkUtil.getFPlayersInChunk(chunk);
    }

    /**
     * Builds a Claim from the faction id, the claimer's UUID and the chunk's world name, and then
     * stores it through the claims service.
     */
    @Override
    public void addClaim(IFaction faction, Chunk chunk, IFPlayer claimer) {
        Claim claim;
        // A null claimer is allowed and produces a claim with a null claimer UUID; a non-null
        // claimer contributes its UUID.
        if (claimer != null) {
            claim = new Claim(faction.getId(), claimer.getUuid(), chunk, chunk.getWorld().getName());
        } else {
            claim = new Claim(faction.getId(), null, chunk, chunk.getWorld().getName());
        }
        claimsService.addClaim(claim);
    }

    /**
     * Looks up this faction's claim at the chunk first and then passes that result on to the
     * claims service for removal, so the removal works on whatever the lookup returned.
     */
    @Override
    public void removeClaim(IFaction faction, Chunk chunk) {
        IClaim claim = claimsService.getClaimAtChunk(chunk, faction);
        claimsService.removeClaim(faction, claim);
    }

    @Override
    public boolean isAutoClaiming(IFPlayer fPlayer) {
        return autoClaimManager.isPresent(fPlayer);
    }

    /**
     * Auto-claiming is tracked purely as presence in the auto-claim manager; setAutoClaiming adds
     * the player and removeAutoClaiming takes them out again.
     */
    @Override
    public void setAutoClaiming(IFPlayer fPlayer) {
        autoClaimManager.add(fPlayer);
    }

    @Override
    public void removeAutoClaiming(IFPlayer fPlayer) {
        autoClaimManager.remove(fPlayer);
    }

    @Override
    public Permission getPermission(String permissionName) {
        return permissionManager.getPermission(permissionName);
    }

    /**
     * Delegates id creation to the factions service; whether the returned id is reserved is up to
     * getNextId.
     */
    @Override
    public long generateNewIdForFaction() {
        return factionsService.getNextId();
    }

    /**
     * Returns the injected top instance itself, so callers share its state.
     */
    @Override
    public IFactionsTop getTop() {
        return top;
    }

    @Override
    public IChatMode getChatModeOfRelation(IRelation relation) {
        return chatModeManager.getChatModeOfRelation(relation);
    }

    @Override
    public boolean relationHasChatMode(IRelation relation) {
        return chatModeManager.relationHasChatMode(relation);
    }

    @Override
    public boolean isUnclaimingAll(IFPlayer player) {
        return unclaimAllManager.isPresent(player);
    }

    @Override
    public void addUnclaimingAll(IFPlayer player) {
        unclaimAllManager.add(player);
    }

    @Override
    public void removeUnclaimingAll(IFPlayer player) {
        unclaimAllManager.remove(player);
    }

    /**
     * Disband confirmation is presence in the disband manager: a player waits for confirmation
     * from add until remove.
     */
    @Override
    public void addToConfirmDisband(IFPlayer player) {
        disbandManager.add(player);
    }

    @Override
    public void removeConfirmingDisband(IFPlayer player) {
        disbandManager.remove(player);
    }

    @Override
    public boolean isConfirmingDisband(IFPlayer player) {
        return disbandManager.isPresent(player);
    }

    /**
     * The no-fall manager's meaning is inverted: being present in it means fall damage is off. For
     * example, after disableFallDamage(p), isPresent(p) is true, so hasFallDamage(p) returns
     * false.
     */
    @Override
    public void disableFallDamage(IFPlayer player) {
        noFallManager.add(player);
    }

    @Override
    public void enableFallDamage(IFPlayer player) {
        noFallManager.remove(player);
    }

    @Override
    public boolean hasFallDamage(IFPlayer player) {
        // Negated because the manager tracks players who have fall damage disabled.
        return !noFallManager.isPresent(player);
    }

    @Override
    public boolean isWatchingMap(IFPlayer player) {
        return mapManager.isPresent(player);
    }

    @Override
    public void startWatchingMap(IFPlayer player) {
        mapManager.add(player);
    }

    @Override
    public void stopWatchingMap(IFPlayer player) {
        mapManager.remove(player);
    }

    @Override
    public IDefaultFactionsManager getDefaultFactionsManager() {
        return defaultFactionsManager;
    }

    @Override
    public List<IDefaultFaction> getDefaultFactions() {
        return defaultFactionsManager.getDefaultFactions();
    }

    /**
     * Casts the service's factionless faction to IDefaultFaction; if the service ever returns some
     * other IFaction, this cast throws ClassCastException.
     */
    @Override
    public IDefaultFaction getFactionlessFaction() {
        return (IDefaultFaction) factionsService.getFactionlessFaction();
    }

    @Override
    public IClaimColl getClaimColl(IFaction faction) {
        return claimsService.getClaimColl(faction);
    }

    @Override
    public IHookManager getHookManager() {
        return hookManager;
    }

    @Override
    public boolean isBypassing(IFPlayer player) {
        return bypassManager.isPresent(player);
    }

    @Override
    public void addBypassing(IFPlayer player) {
        bypassManager.add(player);
    }

    @Override
    public void removeBypassing(IFPlayer player) {
        bypassManager.remove(player);
    }

    @Override
    public List<IFPlayer> getAllOnlinePlayers() {
        return fPlayerService.getAllOnlinePlayers();
    }

    @Override
    public boolean isSeeingChunk(IFPlayer player) {
        return seeChunkManager.isPresent(player);
    }

    @Override
    public void startSeeingChunk(IFPlayer player) {
        seeChunkManager.add(player);
    }

    @Override
    public void removeSeeingChunk(IFPlayer player) {
        seeChunkManager.remove(player);
    }

    @Override
    public void removeClaimAtFChunk(IFChunk chunk, IFaction faction) {
        claimsService.removeClaimAtFChunk(chunk, faction);
    }

    /**
     * Uses the Claim constructor that takes an IFChunk, a claimer and a faction id; the claimer is
     * always null here, unlike in addClaim, which can record the player who claimed.
     */
    @Override
    public void addClaimAtFChunk(IFChunk chunk, IFaction faction) {
        IClaim claim = new Claim(chunk, null, faction.getId());
        claimsService.addClaim(claim);
    }

    @Override
    public boolean isHookedIntoEpicSpawners() {
        return hookManager.isEpicSpawnersHooked();
    }

    /**
     * When WildStacker is hooked its count is used; otherwise the question goes to the
     * EpicSpawners hook.
     */
    @Override
    public int getAmountOfSpawnersStacked(Location location) {
        if (hookManager.isWildStackerHooked()) {
            return hookManager.getWildStackerHook().amountStacked(location);
        }
        return hookManager.getEpicSpawnersHook().amountStacked(location);
    }

    /**
     * The server name is returned as a UUID, exactly as the server name manager supplies it.
     */
    @Override
    public UUID getServerName() {
        return serverNameManager.getName();
    }

    /**
     * Existence is checked with the faction object, while getTopProgress below looks the progress
     * up by faction id.
     */
    @Override
    public boolean hasTopProgress(IFaction faction) {
        return topProgressService.exists(faction);
    }

    @Override
    public IFactionTopProgress getTopProgress(IFaction faction) {
        return topProgressService.getTopProgress(faction.getId());
    }

    @Override
    public void migrateData() {
        migrationService.migrate();
    }

    /**
     * Reports whether the injected MySQL connection is currently valid.
     */
    @Override
    public boolean checkMysql() {
        return mySQL.isValidConnection();
    }

    @Override
    public IWorldBorderManager getWorldBorderManager() {
        return worldBorderManager;
    }

    @Override
    public boolean isHookedIntoWildStacker() {
        return hookManager.isWildStackerHooked();
    }
}
