/*
 * Keeps one player faction's stored data and derives answers from it: power, relations, role
 * lookups, money totals and the richest member. Members and the owner are stored as UUID strings
 * and turned into IFPlayer records through the internal API on each call, so a UUID with no record
 * drops out of the results. Faction and relation lookups, claiming, unclaiming, warnings, top
 * creation and saving are fired as Bukkit events, and their listeners either do the work or fill
 * in the answer. Claim counts, claim lookups, the top position and progress are read straight from
 * the internal API. Power, max power and money are summed over the members again each time they
 * are asked for.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.entity.IFactionsLocation;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IPlayerColl;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.IRelationsColl;
import info.beldaza.beastfactions.factions.entity.IRelationsPermissionsColl;
import info.beldaza.beastfactions.factions.entity.IRolesColl;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.IWarpsColl;
import info.beldaza.beastfactions.factions.event.AddClaimEvent;
import info.beldaza.beastfactions.factions.event.CheckAndAddSpawnersInChunkEvent;
import info.beldaza.beastfactions.factions.event.ClaimCollCreationEvent;
import info.beldaza.beastfactions.factions.event.FactionSaveEvent;
import info.beldaza.beastfactions.factions.event.RemoveClaimAtFChunkEvent;
import info.beldaza.beastfactions.factions.event.RemoveEntitiesFromClaimsEvent;
import info.beldaza.beastfactions.factions.event.RemoveTopEntitiesAtFChunkEvent;
import info.beldaza.beastfactions.factions.event.TopCreationEvent;
import info.beldaza.beastfactions.factions.event.UnclaimAllEvent;
import info.beldaza.beastfactions.factions.event.WarnFactionEvent;
import info.beldaza.beastfactions.factions.event.callback.GetFactionCallBackEvent;
import info.beldaza.beastfactions.factions.event.callback.GetRelationCallBackEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;

/**
 * A player faction. Gson stores every field below as it is (the interface-typed ones through the
 * InterfaceAdapter); members and owner are kept as UUID strings and resolved through the internal
 * API, and claims, top and progress live in their own services. Work that needs a service is asked
 * for by firing the event its listener handles.
 */
public class Faction implements IFaction {

    /**
     * FPlayer.factionId, the id lists in relations and isSame all match a faction by this value.
     */
    private long id;
    private String name;
    /**
     * The owner's UUID in string form. Null or empty means the faction has no owner.
     */
    private String owner;
    private int maxPlayers;
    /**
     * Holds member UUID strings, not records.
     */
    private IPlayerColl playersColl = new PlayerColl();
    private IRolesColl rolesColl = new RolesColl();
    /**
     * Maps a relation name to the ids of the factions held in that relation.
     */
    private IRelationsColl relationsColl = new RelationsColl();
    private IRelationsPermissionsColl relationsPermissionsColl = new RelationsPermissionsColl();
    /**
     * Warps keyed by their name, so adding a warp whose name is already present replaces the old
     * one.
     */
    private IWarpsColl warpsColl = new WarpsColl(new HashMap<>());
    private IFactionsLocation home;
    /**
     * Changed only by adding or subtracting in depositMoneyInBank and withdrawMoneyInBank.
     */
    private long moneyInBank;
    private long tntInBank;
    private String payPal;
    private int warnings;

    /**
     * Used by Gson, which then fills the fields. The collections start empty until Gson replaces
     * them.
     */
    public Faction() {
    }

    private static IBeastFactionsInternalAPI api() {
        return BeastFactions.getInstance().getInternalApi();
    }

    /**
     * The relation of this name, or the default relation, as the relations' handler answers.
     */
    private static IRelation relation(String name, boolean defaultRelation) {
        // Passing a null name with defaultRelation set to true asks the handler for the default
        // relation.
        GetRelationCallBackEvent event = new GetRelationCallBackEvent(name, defaultRelation);
        Bukkit.getPluginManager().callEvent(event);
        return event.getRelation();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getNameColorFormattedWithFaction(IFaction viewer) {
        // The colour is that of this faction's relation with the viewer. A viewer with the same id
        // gets the own-faction relation's colour, and a null viewer gets the default colour.
        return getRelationWith(viewer).getColour() + name;
    }

    /**
     * A player faction has no colour of its own; it shows in the default relation's colour.
     */
    @Override
    public String getColor() {
        return relation(null, true).getColour();
    }

    @Override
    public boolean isSame(IFaction faction) {
        // A null argument gives false. Otherwise only the ids are compared.
        return faction != null && faction.getId() == id;
    }

    @Override
    public boolean isDefaultFaction() {
        // A player faction is never the default faction. isFactionless returns false for the same
        // reason.
        return false;
    }

    @Override
    public boolean isFactionless() {
        return false;
    }

    @Override
    public IFPlayer getOwner() {
        // This guard keeps UUID.fromString from ever being handed a null or empty owner string.
        if (owner == null || owner.isEmpty()) {
            return null;
        }
        // Can still be null when no record exists for that UUID.
        return api().getFPlayer(UUID.fromString(owner));
    }

    @Override
    public void setOwner(String ownerUuid) {
        this.owner = ownerUuid;
    }

    /**
     * Members whose record can't be found are left out.
     */
    @Override
    public List<IFPlayer> getFPlayers() {
        List<IFPlayer> players = new ArrayList<>();
        // Every stored string is parsed with UUID.fromString, which throws
        // IllegalArgumentException on a malformed entry.
        for (String uuid : playersColl.getfPlayers()) {
            IFPlayer fPlayer = api().getFPlayer(UUID.fromString(uuid));
            if (fPlayer != null) {
                players.add(fPlayer);
            }
        }
        return players;
    }

    @Override
    public List<IFPlayer> getOnlineFPlayers() {
        List<IFPlayer> players = new ArrayList<>();
        for (String uuid : playersColl.getfPlayers()) {
            UUID playerId = UUID.fromString(uuid);
            // Uses Bukkit's live player list before looking up the record, so every returned
            // member has a non-null getPlayer(). FPlayer's nearby-player search relies on that.
            if (Bukkit.getPlayer(playerId) == null) {
                continue;
            }
            IFPlayer fPlayer = api().getFPlayer(playerId);
            if (fPlayer != null) {
                players.add(fPlayer);
            }
        }
        return players;
    }

    @Override
    public void addFPlayer(IFPlayer fPlayer) {
        // Stored in string form. removeFPlayer must match the same form.
        playersColl.add(fPlayer.getUuid().toString());
    }

    @Override
    public void removeFPlayer(IFPlayer fPlayer) {
        playersColl.remove(fPlayer.getUuid().toString());
    }

    @Override
    public IPlayerColl getPlayersColl() {
        return playersColl;
    }

    @Override
    public void setPlayersColl(IPlayerColl playersColl) {
        this.playersColl = playersColl;
    }

    @Override
    public int getSize() {
        // Counts the stored strings, including ones with no record, so the size can be larger than
        // getFPlayers().size().
        return playersColl.getfPlayers().size();
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    @Override
    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    /**
     * Reaches the online members of the member list, whatever faction id they hold right now.
     */
    @Override
    public void broadcastMessage(String message) {
        for (IFPlayer fPlayer : getOnlineFPlayers()) {
            fPlayer.sms(message);
        }
    }

    @Override
    public int getPower() {
        // Members with no record add nothing. For example, two known members with power 5 and 3
        // give 8.
        int power = 0;
        for (IFPlayer fPlayer : getFPlayers()) {
            power += fPlayer.getPower();
        }
        return power;
    }

    @Override
    public int getMaxPower() {
        int maxPower = 0;
        for (IFPlayer fPlayer : getFPlayers()) {
            maxPower += fPlayer.getMaxPower();
        }
        return maxPower;
    }

    @Override
    public IRolesColl getRolesColl() {
        return rolesColl;
    }

    @Override
    public void setRolesColl(IRolesColl rolesColl) {
        this.rolesColl = rolesColl;
    }

    @Override
    public List<IFactionRole> getCustomRoles() {
        return rolesColl.getRoles();
    }

    @Override
    public void setCustomRoles(List<IFactionRole> roles) {
        // Wraps a copy of the list, so later changes to the caller's list do not reach the
        // faction.
        this.rolesColl = new RolesColl(new ArrayList<>(roles));
    }

    @Override
    public IFactionRole getFactionRole(String name) {
        for (IFactionRole role : rolesColl.getRoles()) {
            // The match ignores case and the first one wins, so "Member" finds a role named
            // "member". A null name never matches.
            if (role.getRoleName().equalsIgnoreCase(name)) {
                return role;
            }
        }
        return null;
    }

    /**
     * The role new members get.
     */
    @Override
    public IFactionRole getDefaultFactionRole() {
        // Returns the first role flagged as default, or null when no role has the flag.
        for (IFactionRole role : rolesColl.getRoles()) {
            if (role.isDefaultRole()) {
                return role;
            }
        }
        return null;
    }

    /**
     * The role of highest priority, given to the owner on creation.
     */
    @Override
    public IFactionRole getAdminFactionRole() {
        IFactionRole admin = null;
        for (IFactionRole role : rolesColl.getRoles()) {
            // The comparison is strict, so among roles with priorities 1, 5 and 5 the first 5 is
            // kept. With no roles the result is null.
            if (admin == null || role.getPriority() > admin.getPriority()) {
                admin = role;
            }
        }
        return admin;
    }

    /**
     * Roles are made by the role builder, which makes FactionRoles.
     */
    @Override
    public void addFactionRole(IFactionRole role) {
        // The cast throws ClassCastException for any other IFactionRole implementation.
        rolesColl.add((FactionRole) role);
    }

    @Override
    public void removeRole(IFactionRole role) {
        rolesColl.remove(role);
    }

    /**
     * Own faction gives the "Own-Faction" relation; a faction listed in one of this faction's
     * relations gives that relation; anything else (no faction, a default faction, unlisted) the
     * default relation.
     */
    @Override
    public IRelation getRelationWith(IFaction faction) {
        if (faction == null) {
            return relation(null, true);
        }
        // Checked before the relation lists, so a faction compared with itself always gets the
        // own-faction relation.
        if (faction.getId() == id) {
            return api().getOwnRelation();
        }
        // Default factions skip the lists and fall through to the default relation.
        if (!faction.isDefaultFaction()) {
            for (Map.Entry<String, List<Long>> entry : relationsColl.getRelations().entrySet()) {
                if (entry.getValue().contains(faction.getId())) {
                    IRelation relation = relation(entry.getKey(), false);
                    // A relation name that the handler does not know is passed over, and the
                    // search continues with the next entry.
                    if (relation != null) {
                        return relation;
                    }
                }
            }
        }
        return relation(null, true);
    }

    @Override
    public void setRelation(IRelation relation, IFaction faction) {
        relationsColl.addRelation(relation.getName(), faction.getId());
    }

    @Override
    public HashMap<String, List<Long>> getRelations() {
        return relationsColl.getRelations();
    }

    @Override
    public void setRelations(HashMap<String, List<Long>> relations) {
        this.relationsColl = new RelationsColl(relations);
    }

    @Override
    public IRelationsColl getRelationsColl() {
        return relationsColl;
    }

    @Override
    public void setRelationsColl(IRelationsColl relationsColl) {
        this.relationsColl = relationsColl;
    }

    /**
     * The online members of every faction this faction holds in the given relation.
     */
    @Override
    public List<IFPlayer> getAllOnlinePlayersWithRelation(IRelation relation) {
        List<IFPlayer> players = new ArrayList<>();
        // A relation with no list gives an empty result, not null.
        List<Long> ids = relationsColl.get(relation.getName());
        if (ids == null) {
            return players;
        }
        for (long factionId : ids) {
            // Each id is resolved through the faction callback, and ids that do not resolve are
            // skipped.
            GetFactionCallBackEvent event = new GetFactionCallBackEvent(factionId);
            Bukkit.getPluginManager().callEvent(event);
            IFaction faction = event.getFaction();
            if (faction != null) {
                players.addAll(faction.getOnlineFPlayers());
            }
        }
        return players;
    }

    @Override
    public boolean hasRelationPermission(IRelation relation, IPermission permission) {
        return relationsPermissionsColl.hasPermission(relation, permission);
    }

    @Override
    public void addPermissionToRelation(IRelation relation, IPermission permission) {
        relationsPermissionsColl.add(relation, permission);
    }

    @Override
    public void removePermissionFromRelation(IRelation relation, IPermission permission) {
        relationsPermissionsColl.remove(relation, permission);
    }

    @Override
    public void createClaims() {
        Bukkit.getPluginManager().callEvent(new ClaimCollCreationEvent(this));
    }

    /**
     * Power caps the claims: one claim per point of power; an admin bypassing is not capped.
     */
    @Override
    public boolean canClaim(IFPlayer fPlayer) {
        if (fPlayer.isAdminBypassing()) {
            return true;
        }
        // For example, with power 10 a faction holding 9 claims may claim, but one holding 10 may
        // not.
        return getAmountOfClaims() < getPower();
    }

    /**
     * Land can be taken from a faction holding more claims than its power.
     */
    @Override
    public boolean canBeOverClaimed() {
        // The comparison is strict: with power 10, a faction holding 10 claims is safe and one
        // holding 11 can be over-claimed.
        return getAmountOfClaims() > getPower();
    }

    @Override
    public int getAmountOfClaims() {
        // The count comes from the API's claim list for this faction, not from a stored field.
        return api().getAllClaims(this).size();
    }

    /**
     * The claimer may be null (a claim made by another plug-in).
     */
    @Override
    public void addClaim(Chunk chunk, IFPlayer claimer) {
        Bukkit.getPluginManager().callEvent(new AddClaimEvent(claimer, chunk, this));
    }

    /**
     * Goes the way of removeClaimAtFChunk, so the chunk's value, warps and home leave with it.
     */
    @Override
    public void removeClaim(Chunk chunk) {
        removeClaimAtFChunk(new FChunk(chunk));
    }

    @Override
    public void removeClaimAtFChunk(IFChunk chunk) {
        Bukkit.getPluginManager().callEvent(new RemoveClaimAtFChunkEvent(this, chunk));
    }

    /**
     * Null when this faction has no claim there.
     */
    @Override
    public IClaim getClaimAt(IFactionsLocation location) {
        // Only the chunk of the location is used, not the exact coordinates.
        return api().getClaimAt(location.getLocation().getChunk(), this);
    }

    @Override
    public boolean isClaim(Location location) {
        GetFactionCallBackEvent event = new GetFactionCallBackEvent(location);
        Bukkit.getPluginManager().callEvent(event);
        // Compares the id of whatever faction the listener put on the event, so a listener must
        // always set one.
        return event.getFaction().getId() == id;
    }

    /**
     * False when a listener cancelled it.
     */
    @Override
    public boolean unclaimAllLand() {
        UnclaimAllEvent event = new UnclaimAllEvent(this);
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled();
    }

    @Override
    public IFactionsLocation getHomeFactionsLocation() {
        return home;
    }

    @Override
    public void setHome(IFactionsLocation home) {
        this.home = home;
    }

    @Override
    public Location getHomeLocation() {
        // Gives null when no home is set.
        return home == null ? null : home.getLocation();
    }

    @Override
    public void setHomeLocation(Location location) {
        // A null location clears the home.
        this.home = location == null ? null : new FactionsLocation(location);
    }

    @Override
    public List<IFactionWarp> getWarps() {
        // Returns a new list, so adding to or removing from it does not change the warps.
        return new ArrayList<>(warpsColl.getWarps().values());
    }

    @Override
    public IFactionWarp getWarp(String name) {
        return warpsColl.get(name);
    }

    @Override
    public void addWarp(IFactionWarp warp) {
        warpsColl.put(warp.getName(), warp);
    }

    /**
     * Removes the warp of that name.
     */
    @Override
    public void removeWarp(IFactionWarp warp) {
        // Any warp object with the same name is removed, even if it is a different instance.
        warpsColl.remove(warp.getName());
    }

    @Override
    public void removeWarps(List<IFactionWarp> warps) {
        for (IFactionWarp warp : warps) {
            removeWarp(warp);
        }
    }

    @Override
    public IPermission getWarpPermission(String warpName) {
        return warpsColl.getWarpPermission(warpName);
    }

    @Override
    public List<IPermission> getWarpPermissions() {
        return warpsColl.getPermissions();
    }

    @Override
    public IWarpsColl getWarpsColl() {
        return warpsColl;
    }

    @Override
    public void setWarpsColl(IWarpsColl warpsColl) {
        this.warpsColl = warpsColl;
    }

    @Override
    public long getMoneyInBank() {
        return moneyInBank;
    }

    @Override
    public void depositMoneyInBank(long amount) {
        // The amount is added as given, so a negative amount lowers the balance.
        this.moneyInBank += amount;
    }

    @Override
    public void withdrawMoneyInBank(long amount) {
        this.moneyInBank -= amount;
    }

    @Override
    public long getTnTInBank() {
        return tntInBank;
    }

    @Override
    public void setTnTInBank(long amount) {
        // Replaces the TNT amount outright, unlike the money methods, which add and subtract.
        this.tntInBank = amount;
    }

    @Override
    public String getPayPal() {
        return payPal;
    }

    @Override
    public void setPayPal(String payPal) {
        this.payPal = payPal;
    }

    @Override
    public int getWarnings() {
        return warnings;
    }

    @Override
    public void setWarnings(int warnings) {
        this.warnings = warnings;
    }

    /**
     * The listener counts the warning (or disbands at the maximum).
     */
    @Override
    public void warn() {
        Bukkit.getPluginManager().callEvent(new WarnFactionEvent(this));
    }

    @Override
    public void createTop() {
        Bukkit.getPluginManager().callEvent(new TopCreationEvent(this));
    }

    @Override
    public ITopEntityColl getTopEntityColl() {
        return api().getTop().getEntityColl(this);
    }

    /**
     * Starts at 1; -1 when the faction is not in the top.
     */
    @Override
    public int getTopPosition() {
        return api().getTop().getPositionOfFaction(this);
    }

    @Override
    public ITopCollSnapshot getTopSnapshotNow() {
        // The snapshot is built from the entity collection as it stands at the moment of the call.
        return new TopCollSnapshot(getTopEntityColl(), this);
    }

    @Override
    public IFactionTopProgress getProgress() {
        return api().getTopProgress(this);
    }

    @Override
    public double getTotalMoneyOfPlayers() {
        // Members whose money reads 0, such as when no economy is hooked, add nothing to the sum.
        double money = 0;
        for (IFPlayer fPlayer : getFPlayers()) {
            money += fPlayer.getMoney();
        }
        return money;
    }

    /**
     * Null only when the faction has no member.
     */
    @Override
    public IFPlayer getRichestPlayer() {
        IFPlayer richest = null;
        double most = 0;
        for (IFPlayer fPlayer : getFPlayers()) {
            double money = fPlayer.getMoney();
            // The first member is always taken, and ties keep the earlier one. For balances of
            // 100, 250 and 250, the first member with 250 is returned.
            if (richest == null || money > most) {
                richest = fPlayer;
                most = money;
            }
        }
        return richest;
    }

    @Override
    public void checkAndAddSpawnersInChunk(Chunk chunk) {
        // The listener checks the chunk for spawners and adds them for this faction.
        Bukkit.getPluginManager().callEvent(new CheckAndAddSpawnersInChunkEvent(this, chunk));
    }

    @Override
    public void removeTopEntitiesAtFChunk(IFChunk chunk) {
        Bukkit.getPluginManager().callEvent(new RemoveTopEntitiesAtFChunkEvent(this, chunk));
    }

    @Override
    public void removeTopEntitiesFromClaims(List<IClaim> claims) {
        Bukkit.getPluginManager().callEvent(new RemoveEntitiesFromClaimsEvent(this, claims));
    }

    @Override
    public void save() {
        // The listener does the actual saving.
        Bukkit.getPluginManager().callEvent(new FactionSaveEvent(this));
    }

}
