/*
 * Gathers the services the plugin's commands, listeners and entities call: faction and player
 * lookups, sub-command registration, relations with their chat channels and permissions, claims,
 * per-player mode flags, default factions, the faction top, plugin hooks and storage checks.
 * FSubCommand resolves the sender with getFPlayer(Player) before every command. InviteSubCommand
 * treats a null from getFPlayer(String) as an unknown player. ChatMode finds its relation by name
 * through getRelation.
 */
package info.beldaza.beastfactions.api;

import info.beldaza.beastfactions.factions.border.IWorldBorderManager;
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
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.top.IFactionsTop;
import info.beldaza.beastfactions.hook.IHookManager;

import java.util.List;
import java.util.UUID;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * The plug-in's own entry point to its services, reached through BeastFactions.getInstance().getInternalApi().
 */
public interface IBeastFactionsInternalAPI {

    IFaction getFactionFromName(String name);
    IFaction getFactionFromId(long id);
    List<IFaction> getAllFactions();
    IFPlayer getFPlayer(Player player);
    IFPlayer getFPlayer(UUID uuid);
    /**
     * Lookup by player name; InviteSubCommand handles a null result as an unknown name and checks
     * isOnline afterwards, so the player found need not be online.
     */
    IFPlayer getFPlayer(String name);
    IFactionRole getPlayersRole(IFPlayer player);
    List<IFPlayer> getAllOnlinePlayers();
    long generateNewIdForFaction();

    /**
     * The alias pair names an existing sub-command and the extra word that should also select it;
     * FSubCommand compares aliases ignoring case.
     */
    void addSubCommand(IFactionSubCommand subCommand);
    void addAlias(String command, String alias);

    IRelation getRelation(String relationName);
    IRelation getDefaultRelation();
    IRelation getOwnRelation();
    /**
     * ChatModeManager has these two with the same signatures: it builds a new chat mode from the
     * main config on every call, and its has-chat-channel key decides whether a relation has a
     * channel at all.
     */
    IChatMode getChatModeOfRelation(IRelation relation);
    boolean relationHasChatMode(IRelation relation);
    Permission getPermission(String permissionName);

    IFaction getFactionAtLocation(Location location);
    /**
     * Chunk coordinates, not block coordinates.
     */
    IFaction getFactionAtChunkCoords(int x, int z, String worldName);
    List<IClaim> getAllClaims(IFaction faction);
    List<IClaim> getAllClaimsInWorld(IFaction faction, World world);
    IClaim getClaimAt(Chunk chunk, IFaction faction);
    IClaimColl getClaimColl(IFaction faction);
    List<IFPlayer> getAllFPlayersAtChunk(Chunk chunk);
    /**
     * The claimer may be null.
     */
    void addClaim(IFaction faction, Chunk chunk, IFPlayer claimer);
    void removeClaim(IFaction faction, Chunk chunk);
    void addClaimAtFChunk(IFChunk chunk, IFaction faction);
    void removeClaimAtFChunk(IFChunk chunk, IFaction faction);

    /**
     * isFlying is only a query; each flag after it comes as a query plus one call to turn it on
     * and one to turn it off, with fall damage named the other way round (disable, then enable).
     */
    boolean isFlying(IFPlayer player);
    boolean isAutoClaiming(IFPlayer player);
    void setAutoClaiming(IFPlayer player);
    void removeAutoClaiming(IFPlayer player);
    boolean isUnclaimingAll(IFPlayer player);
    void addUnclaimingAll(IFPlayer player);
    void removeUnclaimingAll(IFPlayer player);
    boolean isConfirmingDisband(IFPlayer player);
    void addToConfirmDisband(IFPlayer player);
    void removeConfirmingDisband(IFPlayer player);
    boolean hasFallDamage(IFPlayer player);
    void disableFallDamage(IFPlayer player);
    void enableFallDamage(IFPlayer player);
    boolean isWatchingMap(IFPlayer player);
    void startWatchingMap(IFPlayer player);
    void stopWatchingMap(IFPlayer player);
    boolean isBypassing(IFPlayer player);
    void addBypassing(IFPlayer player);
    void removeBypassing(IFPlayer player);
    boolean isSeeingChunk(IFPlayer player);
    void startSeeingChunk(IFPlayer player);
    void removeSeeingChunk(IFPlayer player);

    IDefaultFactionsManager getDefaultFactionsManager();
    List<IDefaultFaction> getDefaultFactions();
    IDefaultFaction getFactionlessFaction();

    IFactionsTop getTop();
    boolean hasTopProgress(IFaction faction);
    IFactionTopProgress getTopProgress(IFaction faction);

    IHookManager getHookManager();
    boolean isHookedIntoEpicSpawners();
    boolean isHookedIntoWildStacker();
    int getAmountOfSpawnersStacked(Location location);

    /**
     * The server's name, held as a UUID.
     */
    UUID getServerName();
    /**
     * Storage: BeastFactions.onEnable opens the MySQL connection only when use-mysql-mode is true,
     * and isOnSqlMode reports that choice for the rest of the run.
     */
    void migrateData();
    boolean checkMysql();
    IWorldBorderManager getWorldBorderManager();

}
