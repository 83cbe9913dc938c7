/*
 * Keeps one player's stored faction data (UUID, name, faction id, power, role name, personal
 * permissions and chat mode) and answers questions about him by joining that data with live server
 * state. Faction, relation and land lookups go out as callback events, and the listeners fill in
 * the answer. Modes such as bypass, auto-claim, disband confirmation and unclaim-all are read and
 * changed through the internal API reached by api(). Most toggles first fire an event through
 * call() and change the API state only when no listener cancelled it, while the flight and map
 * toggles leave the change to their listeners. Methods that read where the player stands call
 * getPlayer() with no null check, so the player must be online.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IFactionsLocation;
import info.beldaza.beastfactions.factions.entity.IMap;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IPermissionsColl;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.event.DisbandConfirmationToggleEvent;
import info.beldaza.beastfactions.factions.event.FPlayerChangedLandEvent;
import info.beldaza.beastfactions.factions.event.FPlayerDepositedMoneyEvent;
import info.beldaza.beastfactions.factions.event.FPlayerSaveEvent;
import info.beldaza.beastfactions.factions.event.FactionWithdrawMoneyEvent;
import info.beldaza.beastfactions.factions.event.MapToggleEvent;
import info.beldaza.beastfactions.factions.event.SendMapEvent;
import info.beldaza.beastfactions.factions.event.ToggleAdminBypassEvent;
import info.beldaza.beastfactions.factions.event.ToggleAutoClaimEvent;
import info.beldaza.beastfactions.factions.event.ToggleFallDamageEvent;
import info.beldaza.beastfactions.factions.event.ToggleFlightEvent;
import info.beldaza.beastfactions.factions.struct.FactionPerm;
import info.beldaza.beastfactions.hook.IHookManager;
import info.beldaza.beastfactions.factions.event.callback.GetFactionCallBackEvent;
import info.beldaza.beastfactions.factions.event.callback.GetRelationCallBackEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

import utils.StrUtils;

/**
 * A player as the plug-in stores him. Gson keeps every field below; the role is kept by name and
 * read back from his faction, and the toggled modes (flight, bypass, auto-claim, map, ...) live in
 * the managers behind the internal API. Two FPlayers are equal when they have the same UUID.
 */
public class FPlayer implements IFPlayer {

    /**
     * The identity of the record: equals, hashCode and every Bukkit lookup use it. It stays null
     * in a record made by the no-argument constructor until setUUID or Gson fills it.
     */
    private UUID uuid;
    private String name;
    /**
     * The value 0 means no faction. hasFaction and the other membership checks read only this id
     * and never ask whether the faction still exists.
     */
    private long factionId;
    /**
     * Faction.getPower and getMaxPower add up these two values over all members.
     */
    private int power;
    private int maxPower;
    /**
     * Only the name is kept, and getRole looks the role up in the current faction on each call.
     */
    private String roleName;
    /**
     * Checked last in hasPermission, after the bypass, owner and role checks.
     */
    private IPermissionsColl permissionsColl = new PermissionsColl();
    /**
     * Starts as null.
     */
    private IChatMode chatMode;

    /**
     * Used by Gson, which then fills the fields. Until it does, the UUID is null and the faction
     * id is 0.
     */
    public FPlayer() {
    }

    /**
     * A new record for a player without faction.
     */
    public FPlayer(Player player, int maxPower) {
        // Power starts at 0, the faction id at 0 and the role name at null, so the new record
        // belongs to no faction and has no role.
        this.uuid = player.getUniqueId();
        this.name = player.getName();
        this.maxPower = maxPower;
    }

    /**
     * Looked up on every call, so none of the serialised fields holds a reference to the API.
     */
    private static IBeastFactionsInternalAPI api() {
        return BeastFactions.getInstance().getInternalApi();
    }

    /**
     * Fires the event and tells whether no listener cancelled it.
     */
    private static boolean call(Event event) {
        Bukkit.getPluginManager().callEvent(event);
        // An event that cannot be cancelled always counts as allowed. A cancellable event counts
        // as allowed only if no listener set it cancelled.
        return !(event instanceof Cancellable) || !((Cancellable) event).isCancelled();
    }

    @Override
    public UUID getUuid() {
        return uuid;
    }

    @Override
    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null when offline.
     */
    @Override
    public Player getPlayer() {
        return Bukkit.getPlayer(uuid);
    }

    @Override
    public OfflinePlayer getOfflinePlayer() {
        return Bukkit.getOfflinePlayer(uuid);
    }

    @Override
    public boolean isOnline() {
        return getPlayer() != null;
    }

    /**
     * Translated colour codes; nothing is sent to an offline player.
     */
    @Override
    public void sms(String message) {
        Player player = getPlayer();
        if (player != null) {
            StrUtils.sms(player, message);
        }
    }

    @Override
    public void sendTitle(String title, int fadeIn, int stay, int fadeOut) {
        Player player = getPlayer();
        if (player != null) {
            StrUtils.sendTitle(title, fadeIn, stay, fadeOut, player);
        }
    }

    @Override
    public void save() {
        // getPlayer() is null for an offline player, so the save event may carry a null player
        // together with this record.
        Bukkit.getPluginManager().callEvent(new FPlayerSaveEvent(getPlayer(), this));
    }

    /**
     * A player without faction gets the factionless faction (id 0).
     */
    @Override
    public IFaction getFaction() {
        // Resolved again on every call from the stored id, so the returned faction can change if
        // the listeners' data changes.
        GetFactionCallBackEvent event = new GetFactionCallBackEvent(factionId);
        Bukkit.getPluginManager().callEvent(event);
        return event.getFaction();
    }

    @Override
    public long getFactionId() {
        return factionId;
    }

    @Override
    public void setFactionId(long factionId) {
        this.factionId = factionId;
    }

    @Override
    public boolean hasFaction() {
        return factionId != 0;
    }

    @Override
    public boolean isFactionLess() {
        return !hasFaction();
    }

    @Override
    public boolean isInFaction(IFaction faction) {
        // A factionless player gets false even when he is passed the factionless faction:
        // factionId 0 fails hasFaction before the ids are compared.
        return faction != null && hasFaction() && faction.getId() == factionId;
    }

    @Override
    public boolean isOwner() {
        // Returns early so that no owner is looked up for a player with no faction.
        if (!hasFaction()) {
            return false;
        }
        IFPlayer owner = getFaction().getOwner();
        // The owner is null when the faction has no stored owner or no record for his UUID.
        return owner != null && owner.getUuid().equals(uuid);
    }

    /**
     * The relation between the two players' factions; the default relation when either has none.
     */
    @Override
    public IRelation getRelationWith(IFPlayer fPlayer) {
        if (!hasFaction() || fPlayer == null || !fPlayer.hasFaction()) {
            // A null name with the default flag set asks the relation handler for the default
            // relation.
            GetRelationCallBackEvent event = new GetRelationCallBackEvent(null, true);
            Bukkit.getPluginManager().callEvent(event);
            return event.getRelation();
        }
        return getFaction().getRelationWith(fPlayer.getFaction());
    }

    /**
     * Read from the faction by the stored name; null without faction or role. A role removed from
     * the faction since gives way to the faction's default role.
     */
    @Override
    public IFactionRole getRole() {
        if (roleName == null || !hasFaction()) {
            return null;
        }
        IFaction faction = getFaction();
        if (faction == null) {
            return null;
        }
        IFactionRole role = faction.getFactionRole(roleName);
        // The default role may itself be null when the faction has no role marked as default.
        return role != null ? role : faction.getDefaultFactionRole();
    }

    @Override
    public void setRole(IFactionRole role) {
        // Because only the name is stored, renaming the role in the faction makes the stored name
        // miss, and getRole then falls back to the default role.
        this.roleName = role == null ? null : role.getRoleName();
    }

    @Override
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public int getPriority() {
        IFactionRole role = getRole();
        // A player with no role, or with no faction, has priority 0.
        return role == null ? 0 : role.getPriority();
    }

    @Override
    public boolean hasMorePriorityThan(IFPlayer fPlayer) {
        // The comparison is strict, so two players of equal priority each get false. The argument
        // must not be null.
        return getPriority() > fPlayer.getPriority();
    }

    /**
     * An admin bypassing and the owner have every permission; others have those of their role
     * and those given to them alone.
     */
    @Override
    public boolean hasPermission(IPermission permission) {
        // These two checks come first, so an owner or a bypassing admin never depends on the role
        // or on personal permissions.
        if (isAdminBypassing() || isOwner()) {
            return true;
        }
        IFactionRole role = getRole();
        if (role != null && role.hasPermission(permission)) {
            return true;
        }
        return hasPermissionAsPlayer(permission);
    }

    @Override
    public boolean hasPermission(FactionPerm permission) {
        // The enum constant's name is the key used to find the registered permission.
        return hasPermission(api().getPermission(permission.name()));
    }

    @Override
    public boolean hasPermissionAsPlayer(IPermission permission) {
        return permissionsColl.contains(permission);
    }

    @Override
    public void addPermissionAsPlayer(IPermission permission) {
        permissionsColl.add(permission);
    }

    @Override
    public void removePermissionAsPlayer(IPermission permission) {
        permissionsColl.remove(permission);
    }

    @Override
    public List<IPermission> getPermissionsAsPlayer() {
        return permissionsColl.getPermissions();
    }

    @Override
    public IPermissionsColl getPermissionsColl() {
        return permissionsColl;
    }

    @Override
    public void setPermissionsColl(IPermissionsColl permissionsColl) {
        this.permissionsColl = permissionsColl;
    }

    @Override
    public int getPower() {
        return power;
    }

    @Override
    public void setPower(int power) {
        this.power = power;
    }

    @Override
    public int getMaxPower() {
        return maxPower;
    }

    @Override
    public void setMaxPower(int maxPower) {
        this.maxPower = maxPower;
    }

    /**
     * The balance in the economy hooked through Vault; 0 without one.
     */
    @Override
    public double getMoney() {
        IHookManager hooks = api().getHookManager();
        return hooks.isEconomyHooked() ? hooks.getEconomyHook().getMoney(this) : 0;
    }

    @Override
    public void addMoney(long amount) {
        IHookManager hooks = api().getHookManager();
        if (hooks.isEconomyHooked()) {
            // Nothing happens when no economy is hooked. takeMoney below works the same way.
            hooks.getEconomyHook().giveMoney(this, amount);
        }
    }

    @Override
    public void takeMoney(long amount) {
        IHookManager hooks = api().getHookManager();
        if (hooks.isEconomyHooked()) {
            hooks.getEconomyHook().takeMoney(this, amount);
        }
    }

    /**
     * The listener moves the money from the player to the faction bank.
     */
    @Override
    public void depositMoney(IFaction faction, long amount) {
        Bukkit.getPluginManager().callEvent(new FPlayerDepositedMoneyEvent(this, faction, amount));
    }

    /**
     * The listener moves the money from the faction bank to the player.
     */
    @Override
    public void withdrawMoney(IFaction faction, long amount) {
        Bukkit.getPluginManager().callEvent(new FactionWithdrawMoneyEvent(this, faction, amount));
    }

    /**
     * Where the player stands now (he must be online).
     */
    @Override
    public IFactionsLocation getLocation() {
        return new FactionsLocation(getPlayer().getLocation());
    }

    @Override
    public IFChunk getChunkWhereIAm() {
        // Wraps the chunk the player is standing in. The player must be online.
        return new FChunk(getPlayer().getLocation().getChunk());
    }

    @Override
    public IFaction getFactionWhereIAm() {
        // Asks the listeners which faction owns the land at the player's current location.
        GetFactionCallBackEvent event = new GetFactionCallBackEvent(getPlayer().getLocation());
        Bukkit.getPluginManager().callEvent(event);
        return event.getFaction();
    }

    @Override
    public boolean isInOwnLand() {
        // Without the hasFaction check, a factionless player (id 0) standing on land that resolves
        // to a faction with id 0 would count as being in his own land.
        return hasFaction() && getFactionWhereIAm().getId() == factionId;
    }

    @Override
    public boolean isInFactionsLand(IFaction faction) {
        // The argument must not be null, and the player must be online.
        return getFactionWhereIAm().getId() == faction.getId();
    }

    @Override
    public boolean isOutsideBorder() {
        // The border test is done on the chunk, not on the exact location.
        return !api().getWorldBorderManager().isInsideWorldBorder(getChunkWhereIAm());
    }

    /**
     * Online members of his faction, himself left out, in his world within the radius in blocks.
     */
    @Override
    public List<IFPlayer> getNearbyPlayersOfSameFaction(int radius) {
        List<IFPlayer> nearby = new ArrayList<>();
        Location here = getPlayer().getLocation();
        for (IFPlayer member : getFaction().getOnlineFPlayers()) {
            // Skips himself, matched by UUID through equals.
            if (member.equals(this)) {
                continue;
            }
            // getOnlineFPlayers only returns members with a live Player, so getPlayer() is
            // non-null here.
            Location there = member.getPlayer().getLocation();
            // Worlds are compared first because Bukkit's Location.distance throws when the two
            // worlds differ. The bound is inclusive: with radius 10, a member exactly 10 blocks
            // away is added.
            if (there.getWorld().equals(here.getWorld()) && there.distance(here) <= radius) {
                nearby.add(member);
            }
        }
        return nearby;
    }

    @Override
    public void changedLandEvent(IFaction from, IFaction to) {
        Bukkit.getPluginManager().callEvent(new FPlayerChangedLandEvent(this, from, to));
    }

    /**
     * Null is public chat.
     */
    @Override
    public IChatMode getChatMode() {
        return chatMode;
    }

    @Override
    public void setChatMode(IChatMode chatMode) {
        this.chatMode = chatMode;
    }

    @Override
    public boolean isFlying() {
        return api().isFlying(this);
    }

    /**
     * The flight listener flips the fly set, and the fly manager the flight in game.
     */
    @Override
    public void toggleFlight() {
        Bukkit.getPluginManager().callEvent(new ToggleFlightEvent(this));
    }

    @Override
    public boolean hasPermissionToFly() {
        // Goes through hasPermission, so the owner and a bypassing admin are always allowed to
        // fly.
        return hasPermission(FactionPerm.FLY);
    }

    /**
     * False when a player whose relation with him cancels flight is within the radius in blocks.
     */
    @Override
    public boolean canEnableFlightDueNearbyPlayers(int radius) {
        Location here = getPlayer().getLocation();
        for (Player other : Bukkit.getOnlinePlayers()) {
            if (other.getUniqueId().equals(uuid)) {
                continue;
            }
            Location there = other.getLocation();
            // Checks the world before the distance, for the same reason as in
            // getNearbyPlayersOfSameFaction. Players beyond the radius are ignored.
            if (!there.getWorld().equals(here.getWorld()) || there.distance(here) > radius) {
                continue;
            }
            IFPlayer fOther = api().getFPlayer(other);
            // Online players with no record are skipped. For a factionless player, getRelationWith
            // gives the default relation.
            if (fOther != null && getRelationWith(fOther).cancelsFlight()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void disableFallDamage() {
        // Disabling and enabling fire the same event type, which carries only the player. A
        // cancelled event leaves fall damage unchanged.
        if (call(new ToggleFallDamageEvent(this))) {
            api().disableFallDamage(this);
        }
    }

    @Override
    public void enableFallDamage() {
        if (call(new ToggleFallDamageEvent(this))) {
            api().enableFallDamage(this);
        }
    }

    @Override
    public boolean canBypassWarmUps() {
        // Warm-ups can be skipped only through admin bypass.
        return isAdminBypassing();
    }

    @Override
    public boolean isAdminBypassing() {
        return api().isBypassing(this);
    }

    @Override
    public void startAdminBypassing() {
        if (call(new ToggleAdminBypassEvent(this))) {
            api().addBypassing(this);
        }
    }

    @Override
    public void stopAdminBypassing() {
        if (call(new ToggleAdminBypassEvent(this))) {
            api().removeBypassing(this);
        }
    }

    @Override
    public boolean isAutoClaiming() {
        return api().isAutoClaiming(this);
    }

    @Override
    public void startAutoClaiming() {
        if (call(new ToggleAutoClaimEvent(this))) {
            api().setAutoClaiming(this);
        }
    }

    @Override
    public void stopAutoClaiming() {
        if (call(new ToggleAutoClaimEvent(this))) {
            api().removeAutoClaiming(this);
        }
    }

    @Override
    public boolean isDisbanding() {
        return api().isConfirmingDisband(this);
    }

    @Override
    public void startDisbanding() {
        if (call(new DisbandConfirmationToggleEvent(this))) {
            api().addToConfirmDisband(this);
        }
    }

    @Override
    public void stopDisbanding() {
        if (call(new DisbandConfirmationToggleEvent(this))) {
            api().removeConfirmingDisband(this);
        }
    }

    @Override
    public boolean isUnclaimingAll() {
        return api().isUnclaimingAll(this);
    }

    @Override
    public void startUnclaimingAll() {
        // The unclaim-all state changes directly, with no event fired first.
        api().addUnclaimingAll(this);
    }

    @Override
    public void stopUnclaimingAll() {
        api().removeUnclaimingAll(this);
    }

    @Override
    public boolean isWatchingMap() {
        return api().isWatchingMap(this);
    }

    /**
     * The map listener flips the watching state on the toggle event, so it is fired only when the
     * state must change.
     */
    @Override
    public void startWatchingMap() {
        if (!isWatchingMap()) {
            Bukkit.getPluginManager().callEvent(new MapToggleEvent(this));
        }
    }

    @Override
    public void stopWatchingMap() {
        // This mirrors startWatchingMap: the event is fired only when the player is actually
        // watching.
        if (isWatchingMap()) {
            Bukkit.getPluginManager().callEvent(new MapToggleEvent(this));
        }
    }

    /**
     * Centred on where he stands now.
     */
    @Override
    public IMap getMapAround(int size) {
        // Relies on getLocation, so the player must be online.
        return new FactionsMap(size, getLocation());
    }

    @Override
    public void sendMap(int size) {
        Bukkit.getPluginManager().callEvent(new SendMapEvent(this, size));
    }

    @Override
    public void closeGUI() {
        // Does nothing for an offline player.
        Player player = getPlayer();
        if (player != null) {
            player.closeInventory();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any IFPlayer implementation can be equal to this one, because only getUuid is compared.
        if (!(o instanceof IFPlayer)) {
            return false;
        }
        // A record with a null UUID equals only itself.
        return uuid != null && uuid.equals(((IFPlayer) o).getUuid());
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null UUID, which keeps hashCode consistent with equals.
        return uuid == null ? 0 : uuid.hashCode();
    }

}
