/*
 * Sets out what the plug-in asks of one player record: identity and messaging, faction membership
 * and role, permissions, power and money, where he stands in faction land, and modes such as
 * flight, admin bypass, auto-claim, disbanding, unclaim-all and map watching. Claim keeps land
 * owners as the strings of getUuid and looks each one up again through the plug-in API, so the
 * UUID is what ties a player to his land.
 */
package info.beldaza.beastfactions.factions.entity;

import info.beldaza.beastfactions.factions.struct.FactionPerm;

import java.util.List;
import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * A player as the plug-in knows him: faction, role, power, permissions and toggled modes.
 */
public interface IFPlayer {

    UUID getUuid();
    void setUUID(UUID uuid);
    String getName();
    void setName(String name);
    Player getPlayer();
    OfflinePlayer getOfflinePlayer();
    boolean isOnline();
    void sms(String message);
    void sendTitle(String title, int fadeIn, int stay, int fadeOut);
    void save();

    IFaction getFaction();
    long getFactionId();
    /**
     * Membership can be changed by id alone, without a faction object at hand.
     */
    void setFactionId(long factionId);
    boolean hasFaction();
    boolean isFactionLess();
    boolean isInFaction(IFaction faction);
    boolean isOwner();
    IRelation getRelationWith(IFPlayer fPlayer);

    IFactionRole getRole();
    void setRole(IFactionRole role);
    /**
     * Stores only the role name; the role is resolved from the faction when read.
     */
    void setRoleName(String roleName);
    int getPriority();
    boolean hasMorePriorityThan(IFPlayer fPlayer);

    /**
     * The two overloads take either a permission object or a FactionPerm value.
     */
    boolean hasPermission(IPermission permission);
    boolean hasPermission(FactionPerm permission);
    /**
     * Permissions given to this player alone, on top of those of his role.
     */
    boolean hasPermissionAsPlayer(IPermission permission);
    void addPermissionAsPlayer(IPermission permission);
    void removePermissionAsPlayer(IPermission permission);
    List<IPermission> getPermissionsAsPlayer();
    IPermissionsColl getPermissionsColl();
    void setPermissionsColl(IPermissionsColl permissionsColl);

    int getPower();
    void setPower(int power);
    int getMaxPower();
    void setMaxPower(int maxPower);

    double getMoney();
    /**
     * Amounts added, taken, deposited or withdrawn are whole numbers (long), while getMoney
     * returns a double.
     */
    void addMoney(long amount);
    void takeMoney(long amount);
    void depositMoney(IFaction faction, long amount);
    void withdrawMoney(IFaction faction, long amount);

    IFactionsLocation getLocation();
    IFChunk getChunkWhereIAm();
    IFaction getFactionWhereIAm();
    boolean isInOwnLand();
    boolean isInFactionsLand(IFaction faction);
    boolean isOutsideBorder();
    List<IFPlayer> getNearbyPlayersOfSameFaction(int radius);
    /**
     * Called when the player walks from one faction's land into another's.
     */
    void changedLandEvent(IFaction from, IFaction to);

    IChatMode getChatMode();
    void setChatMode(IChatMode chatMode);

    boolean isFlying();
    void toggleFlight();
    boolean hasPermissionToFly();
    boolean canEnableFlightDueNearbyPlayers(int radius);
    void disableFallDamage();
    void enableFallDamage();
    boolean canBypassWarmUps();

    /**
     * Each mode below comes as a query plus separate start and stop calls rather than a setter.
     */
    boolean isAdminBypassing();
    void startAdminBypassing();
    void stopAdminBypassing();
    boolean isAutoClaiming();
    void startAutoClaiming();
    void stopAutoClaiming();
    boolean isDisbanding();
    void startDisbanding();
    void stopDisbanding();
    boolean isUnclaimingAll();
    void startUnclaimingAll();
    void stopUnclaimingAll();
    boolean isWatchingMap();
    void startWatchingMap();
    void stopWatchingMap();
    /**
     * getMapAround builds the map object, and sendMap takes the same size argument.
     */
    IMap getMapAround(int size);
    void sendMap(int size);

    void closeGUI();

}
