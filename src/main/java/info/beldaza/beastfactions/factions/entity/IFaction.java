/*
 * Sets out the whole contract of a faction: identity and display, members, roles, relations and
 * their permissions, claimed chunks, home and warps, bank and warnings, and top-value tracking.
 * Built-in factions implement it too, and DefaultFaction gives real answers only for id, name,
 * colour and land rules. FChunk decides whether a chunk can be claimed from getId, isFactionless,
 * isDefaultFaction and canBeOverClaimed. It clears a chunk by calling removeClaimAtFChunk on the
 * faction that holds it.
 */
package info.beldaza.beastfactions.factions.entity;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;

/**
 * A player faction: members, roles, relations, claims, warps, bank and top data.
 */
public interface IFaction {

    /**
     * Ids are shared with the built-in factions, which use 0, -1 and -2. FChunk compares factions
     * by id to refuse a claim on a faction's own land.
     */
    long getId();
    void setId(long id);
    String getName();
    void setName(String name);
    /**
     * The name coloured as seen by the given faction (relation colour).
     */
    String getNameColorFormattedWithFaction(IFaction viewer);
    String getColor();
    boolean isSame(IFaction faction);
    /**
     * In FChunk a default faction may take any chunk except its own and those outside the border.
     * A player faction may not take Warzone or Safezone land, but may take Wilderness.
     */
    boolean isDefaultFaction();
    boolean isFactionless();

    IFPlayer getOwner();
    /**
     * The owner is stored as the UUID string of the player.
     */
    void setOwner(String ownerUuid);
    List<IFPlayer> getFPlayers();
    List<IFPlayer> getOnlineFPlayers();
    void addFPlayer(IFPlayer fPlayer);
    void removeFPlayer(IFPlayer fPlayer);
    IPlayerColl getPlayersColl();
    void setPlayersColl(IPlayerColl playersColl);
    int getSize();
    int getMaxPlayers();
    void setMaxPlayers(int maxPlayers);
    void broadcastMessage(String message);
    int getPower();
    int getMaxPower();

    IRolesColl getRolesColl();
    void setRolesColl(IRolesColl rolesColl);
    List<IFactionRole> getCustomRoles();
    void setCustomRoles(List<IFactionRole> roles);
    IFactionRole getFactionRole(String name);
    IFactionRole getDefaultFactionRole();
    IFactionRole getAdminFactionRole();
    void addFactionRole(IFactionRole role);
    void removeRole(IFactionRole role);

    IRelation getRelationWith(IFaction faction);
    void setRelation(IRelation relation, IFaction faction);
    /**
     * Relation name to the ids of the factions held in that relation.
     */
    HashMap<String, List<Long>> getRelations();
    void setRelations(HashMap<String, List<Long>> relations);
    IRelationsColl getRelationsColl();
    void setRelationsColl(IRelationsColl relationsColl);
    List<IFPlayer> getAllOnlinePlayersWithRelation(IRelation relation);
    boolean hasRelationPermission(IRelation relation, IPermission permission);
    void addPermissionToRelation(IRelation relation, IPermission permission);
    void removePermissionFromRelation(IRelation relation, IPermission permission);

    void createClaims();
    boolean canClaim(IFPlayer fPlayer);
    /**
     * FChunk asks this only for a player faction's land. DefaultFaction answers with
     * isFactionless.
     */
    boolean canBeOverClaimed();
    int getAmountOfClaims();
    void addClaim(Chunk chunk, IFPlayer claimer);
    void removeClaim(Chunk chunk);
    /**
     * FChunk.clearClaim calls this on whatever faction getFactionAt returns for the chunk.
     */
    void removeClaimAtFChunk(IFChunk chunk);
    IClaim getClaimAt(IFactionsLocation location);
    boolean isClaim(Location location);
    boolean unclaimAllLand();

    IFactionsLocation getHomeFactionsLocation();
    void setHome(IFactionsLocation home);
    Location getHomeLocation();
    void setHomeLocation(Location location);

    /**
     * Claim.getWarpsInside filters this list by each warp's chunk, so a warp counts as inside a
     * claim only when its FChunk equals the claim's.
     */
    List<IFactionWarp> getWarps();
    IFactionWarp getWarp(String name);
    void addWarp(IFactionWarp warp);
    void removeWarp(IFactionWarp warp);
    void removeWarps(List<IFactionWarp> warps);
    IPermission getWarpPermission(String warpName);
    List<IPermission> getWarpPermissions();
    IWarpsColl getWarpsColl();
    void setWarpsColl(IWarpsColl warpsColl);

    /**
     * Bank money is a whole number (long), unlike the double balance of a player.
     */
    long getMoneyInBank();
    void depositMoneyInBank(long amount);
    void withdrawMoneyInBank(long amount);
    long getTnTInBank();
    void setTnTInBank(long amount);
    String getPayPal();
    void setPayPal(String payPal);
    int getWarnings();
    void setWarnings(int warnings);
    void warn();

    void createTop();
    ITopEntityColl getTopEntityColl();
    int getTopPosition();
    ITopCollSnapshot getTopSnapshotNow();
    IFactionTopProgress getProgress();
    double getTotalMoneyOfPlayers();
    IFPlayer getRichestPlayer();
    void checkAndAddSpawnersInChunk(Chunk chunk);
    void removeTopEntitiesAtFChunk(IFChunk chunk);
    void removeTopEntitiesFromClaims(List<IClaim> claims);

    /**
     * Built-in factions implement this as a method that does nothing.
     */
    void save();

}
