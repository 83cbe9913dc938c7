/*
 * Applies the plugin's own faction events to faction, player and claim records, and saves each
 * changed record. A single instance registers itself with Bukkit when Guice builds it. Most
 * handlers return early when the event is cancelled, change the entities the event carries, and
 * then call save on them. Claim handlers that touch many chunks split their work in two. Notifying
 * players and adding or removing claims happens in a later main-thread tick through the scheduler,
 * while follow-up events are fired at once. Some handlers fire further events that other handlers
 * here receive: world-edit claims feed the multi-claim end handler, and reaching the warning limit
 * triggers a disband.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.entity.IFactionsLocation;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.impl.Claim;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;
import info.beldaza.beastfactions.factions.entity.impl.WarpsColl;
import info.beldaza.beastfactions.factions.event.AddClaimEvent;
import info.beldaza.beastfactions.factions.event.AddOwnerToClaimEvent;
import info.beldaza.beastfactions.factions.event.AddPermissionToPlayerEvent;
import info.beldaza.beastfactions.factions.event.AddPermissionToRelationEvent;
import info.beldaza.beastfactions.factions.event.AddPermissionToRoleEvent;
import info.beldaza.beastfactions.factions.event.AsyncMultiClaimEndEvent;
import info.beldaza.beastfactions.factions.event.ClaimCollCreationEvent;
import info.beldaza.beastfactions.factions.event.ClaimCollSaveEvent;
import info.beldaza.beastfactions.factions.event.ClaimEvent;
import info.beldaza.beastfactions.factions.event.ClaimsMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.CreateRoleEvent;
import info.beldaza.beastfactions.factions.event.DataMigrationEvent;
import info.beldaza.beastfactions.factions.event.FPlayerDepositedMoneyEvent;
import info.beldaza.beastfactions.factions.event.FPlayerKickedEvent;
import info.beldaza.beastfactions.factions.event.FactionCreateEvent;
import info.beldaza.beastfactions.factions.event.FactionDisbandEvent;
import info.beldaza.beastfactions.factions.event.FactionHomeSetEvent;
import info.beldaza.beastfactions.factions.event.FactionNameChangeEvent;
import info.beldaza.beastfactions.factions.event.FactionSaveEvent;
import info.beldaza.beastfactions.factions.event.FactionWithdrawMoneyEvent;
import info.beldaza.beastfactions.factions.event.FactionsAddTnTToBankEvent;
import info.beldaza.beastfactions.factions.event.FactionsMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.FactionsRemoveTnTFromBankEvent;
import info.beldaza.beastfactions.factions.event.MultiClaimEvent;
import info.beldaza.beastfactions.factions.event.MultiClaimTaskEndEvent;
import info.beldaza.beastfactions.factions.event.MultiLandEvent;
import info.beldaza.beastfactions.factions.event.MultiLandTaskEndEvent;
import info.beldaza.beastfactions.factions.event.MultiUnClaimEvent;
import info.beldaza.beastfactions.factions.event.MultiUnclaimTaskEndEvent;
import info.beldaza.beastfactions.factions.event.PlayersMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.ProgressMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.RemoveClaimAtFChunkEvent;
import info.beldaza.beastfactions.factions.event.RemoveOwnerFromClaimEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromPlayerEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromRelationEvent;
import info.beldaza.beastfactions.factions.event.RemovePermissionFromRoleEvent;
import info.beldaza.beastfactions.factions.event.TopMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.UnclaimAllEvent;
import info.beldaza.beastfactions.factions.event.UnclaimEvent;
import info.beldaza.beastfactions.factions.event.WarnFactionEvent;
import info.beldaza.beastfactions.factions.event.WorldEditClaimEvent;
import info.beldaza.beastfactions.factions.event.callback.GetFactionCallBackEvent;
import info.beldaza.beastfactions.factions.role.IRoleBuilder;
import info.beldaza.beastfactions.factions.service.IClaimsService;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.factions.service.IFactionsService;
import info.beldaza.beastfactions.factions.service.IMigrationService;
import info.beldaza.beastfactions.factions.service.ITopProgressService;
import info.beldaza.beastfactions.factions.service.ITopService;
import info.beldaza.beastfactions.factions.task.AsyncMultiUnclaim;
import info.beldaza.beastfactions.factions.task.MultiChunkInspectTask;
import info.beldaza.beastfactions.factions.task.SpiralMultiClaim;
import info.beldaza.beastfactions.factions.util.ChunkUtil;
import info.beldaza.beastfactions.injection.annotations.LangConfig;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

import utils.StrUtils;

/**
 * Guice's singleton scope gives one instance per injector, so the self-registration in the
 * constructor runs only once per injector and every event reaches a single handler set.
 */
@Singleton
public class FListener implements Listener {
    /**
     * These services and configs are set once in the constructor and never reassigned. Claims,
     * factions, players, top and top-progress each have their own service, so the disband and
     * unclaim handlers must call every service that holds data for a faction.
     */
    private final IClaimsService claimsService;
    private final ITopService topService;
    private final IFactionsService factionsService;
    private final BeastFactions plugin;
    private final IConfig langConfig;
    private final IConfig mainConfig;
    private final IFPlayerService playerService;
    private final IRoleBuilder roleBuilder;
    private final ITopProgressService topProgressService;
    private final IMigrationService migrationService;

    /**
     * Registration is the last statement, so every field is assigned before Bukkit can dispatch
     * any event to this instance. Building the object is enough to start receiving events.
     */
    @Inject
    public FListener(IClaimsService claimsService, ITopService topService, IFactionsService factionsService, @LangConfig IConfig langConfig, BeastFactions plugin, @MainConfiguration IConfig mainConfig, IFPlayerService playerService, IRoleBuilder roleBuilder, ITopProgressService topProgressService, IMigrationService migrationService) {
        this.claimsService = claimsService;
        this.topService = topService;
        this.factionsService = factionsService;
        this.plugin = plugin;
        this.langConfig = langConfig;
        this.mainConfig = mainConfig;
        this.playerService = playerService;
        this.roleBuilder = roleBuilder;
        this.topProgressService = topProgressService;
        this.migrationService = migrationService;
        Bukkit.getPluginManager().registerEvents(this, this.plugin);
    }

    /**
     * Saves the claim collection carried by the event. The cancelled flag is not checked.
     */
    @EventHandler
    public void claimCollSaveEvent(ClaimCollSaveEvent event) {
        this.claimsService.saveClaimColl(event.getClaimColl());
    }

    /**
     * Persists the faction carried by the event through the factions service. The cancelled flag
     * is not checked.
     */
    @EventHandler
    public void onFactionSave(FactionSaveEvent event) {
        this.factionsService.saveFaction(event.getFaction());
    }

    /**
     * The creator is linked to the faction and set as its owner by UUID string before the faction
     * is stored. The creator then gets the faction's admin role and is saved, and the faction's
     * claim collection and top entry are created last.
     */
    @EventHandler
    public void onCreate(FactionCreateEvent event) {
        if (event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        IFPlayer fPlayer = event.getfPlayer();
        fPlayer.setFactionId(faction.getId());
        faction.setOwner(fPlayer.getUuid().toString());
        this.factionsService.createFaction(faction);
        fPlayer.setRole(faction.getAdminFactionRole());
        fPlayer.save();
        faction.createClaims();
        faction.createTop();
    }

    @EventHandler
    public void onClaimCollCreation(ClaimCollCreationEvent event) {
        // Creates an empty claims collection for the faction. This handler has no cancellation
        // check.
        IFaction faction = event.getFaction();
        this.claimsService.createClaimsColl(faction);
    }

    @EventHandler
    public void onFactionDisband(FactionDisbandEvent event) {
        // A cancelled disband changes nothing: members, broadcasts, relations and stored data all
        // stay as they are.
        if (event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        IFPlayer disbander = event.getfPlayer();
        for (IFPlayer fPlayer : faction.getFPlayers()) {
            // Flight is toggled only for members who are online and flying. Offline members still
            // have their chat mode, faction id and role cleared.
            if(fPlayer.isOnline() && fPlayer.isFlying())
                fPlayer.toggleFlight();
            fPlayer.setChatMode(null);
            // Faction id 0 marks a player with no faction. The same id is looked up elsewhere here
            // as the land a player enters after an unclaim.
            fPlayer.setFactionId(0L);
            fPlayer.setRole(null);
            fPlayer.save();
        }
        // Both broadcasts are switched on or off by booleans under the same language-config
        // prefix. The trailing dot in the path lets each key be appended directly.
        YamlConfiguration commandConfig = this.langConfig.getConfig();
        String path = "Commands.Faction-disband-Command.";
        if (commandConfig.getBoolean(path + "broadcast-to-members")) {
            String message = commandConfig.getString(path + "broadcast-members-message");
            faction.broadcastMessage(message);
        }
        if (commandConfig.getBoolean(path + "broadcast-to-whole-server")) {
            String message = commandConfig.getString(path + "broadcast-whole-server-message");
            HashMap<String, String> placeholders = new HashMap<>();
            // The disbander is null when the disband comes from the warning handler, so the
            // server-wide message then names CONSOLE.
            String name = "CONSOLE";
            if(disbander != null)
                name = disbander.getName();
            placeholders.put("player_name", name);
            placeholders.put("faction_name", faction.getName());
            message = StrUtils.craftMessageWithPlaceHolders(message, placeholders);
            Bukkit.broadcastMessage(StrUtils.translate(message));
        }
        // The other factions drop their relation with it, since its id can be given to a new
        // faction.
        for (IFaction other : this.factionsService.getFactions()) {
            boolean related = false;
            // Long.valueOf makes this call List.remove(Object), which drops the id by value. A
            // primitive long argument would not compile against remove(int), and an int would
            // remove by index. The |= keeps related true if any relation list held the id, so each
            // other faction is saved at most once.
            for (List<Long> ids : other.getRelations().values())
                related |= ids.remove(Long.valueOf(faction.getId()));
            if (related)
                other.save();
        }
        // Data is dropped from the claims, top, factions and top-progress services in that order.
        // Members were already detached above, so no saved player still points at the removed
        // faction.
        this.claimsService.removeClaims(faction);
        this.topService.remove(faction);
        this.factionsService.removeFaction(faction);
        this.topProgressService.remove(faction);
    }

    @EventHandler
    public void onKick(FPlayerKickedEvent event) {
        // The kicked player is read from the event's getInvited accessor. The cancelled flag is
        // not checked before the faction and player are changed.
        IFPlayer player = event.getInvited();
        IFaction faction = event.getFaction();
        // The faction is saved without the player, and then the player is saved with no faction,
        // role or chat mode, so both records agree.
        faction.removeFPlayer(player); faction.save();
        if(player.isFlying())
            player.toggleFlight();
        player.setChatMode(null);
        player.setFactionId(0L);
        player.setRole(null);
        player.save();
    }

    @EventHandler
    public void onClaimEvent(ClaimEvent event) {
        // A cancelled claim leaves both the previous holder and the claiming faction untouched.
        if(event.isCancelled())
            return;
        IFPlayer fPlayer = event.getfPlayer();
        IFaction faction = event.getFaction();
        // The snapshot supplies the chunk coordinates and world name for the lookup, while the
        // live chunk is what gets removed from the old holder and added to the new one.
        ChunkSnapshot chunkSnapshot = event.getChunkSnapshot();
        Chunk chunk = event.getChunk();
        // A chunk held by another faction, default ones included, is taken from that faction first,
        // so a chunk never belongs to two factions.
        IFaction factionAt = this.claimsService.getFactionAtChunkCoordinates(chunkSnapshot.getX(), chunkSnapshot.getZ(), chunkSnapshot.getWorldName());
        // A null result means no faction record exists there, and a factionless result needs no
        // removal. Either way the chunk is simply added to the claiming faction.
        if (factionAt != null && !factionAt.isFactionless())
            factionAt.removeClaim(chunk);
        faction.addClaim(chunk, fPlayer);
    }

    @EventHandler
    public void onUnclaimEvent(UnclaimEvent event) {
        if (event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        IFChunk fChunk = new FChunk(event.getChunk());
        // The home is cleared only when it lies in the chunk being unclaimed, by comparing Bukkit
        // chunks. A faction with no home skips the check.
        if(faction.getHomeLocation() != null) {
            if (fChunk.getChunk().equals(faction.getHomeLocation().getChunk()))
                faction.setHomeLocation(null);
        }
        // The claim is fetched before the claim is removed, so its warps can still be read. The
        // faction is saved without those warps before the claims service drops the claim.
        IClaim claim = this.claimsService.getClaimAtChunk(fChunk.getChunk(), faction);
        faction.removeWarps(claim.getWarpsInside());
        faction.save();
        this.claimsService.removeClaimAtFChunk(fChunk, faction);
        // Players in the unclaimed chunk are notified on the main thread in a later tick, after the
        // claim is gone. Id 0 is passed as the faction of the land being entered.
        Bukkit.getScheduler().runTask(this.plugin, () -> {
            List<IFPlayer> players = ChunkUtil.getFPlayersInChunk(fChunk.getChunk());
            for(IFPlayer player : players)
                player.changedLandEvent(faction, BeastFactions.getInstance().getInternalApi().getFactionFromId(0L));
        });
    }

    @EventHandler
    public void onRename(FactionNameChangeEvent event) {
        // The name is applied and saved as the event gives it. This handler does no check and does
        // not look at the cancelled flag.
        String newName = event.getNewName();
        IFaction faction = event.getFaction();
        faction.setName(newName);
        faction.save();
    }

    @EventHandler
    public void onFactionHomeSetEvent(FactionHomeSetEvent event) {
        // Cancelling the event keeps the old home. Otherwise the event's location replaces it and
        // the faction is saved right away.
        if(event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        faction.setHomeLocation(event.getLocation());
        faction.save();
    }

    @EventHandler
    public void onMultiLandTaskEnd(MultiLandTaskEndEvent event) {
        IFPlayer player = event.getPlayer();
        IFaction faction = event.getFaction();
        int claimed = event.getClaimed();
        // The concrete event type picks the message set. A MultiClaimTaskEndEvent uses the
        // multiclaim keys, and any other land-task end event uses the multiunclaim keys.
        boolean claim = event instanceof MultiClaimTaskEndEvent;
        YamlConfiguration configuration = this.langConfig.getConfig();
        String path;
        if (claim)
            path = "Commands.Faction-multiclaim-Command.";
        else
            path = "Commands.Faction-multiunclaim-Command.";
        // A player in the target faction gets the short message with {claimed}. For example,
        // claiming 12 chunks for their own faction fills {claimed} with "12".
        if (player.isInFaction(faction)) {
            String message;
            if (claim)
                message = configuration.getString(path + "multi-claimed");
            else
                message = configuration.getString(path + "multi-unclaimed");
            message = StrUtils.replacePlaceholder(message, "{claimed}", claimed + "");
            player.sms(message);
            return;
        }
        // A player outside the faction gets the for-others message. It uses a different
        // placeholder, {claims}, plus {faction_name}, so templates for the two cases are not
        // interchangeable.
        String message;
        if (claim)
            message = configuration.getString(path + "multi-claimed-for-others");
        else
            message = configuration.getString(path + "multi-unclaimed-for-others");
        message = StrUtils.replacePlaceholder(message, "{claims}", claimed + "");
        message = StrUtils.replacePlaceholder(message, "{faction_name}", faction.getName());
        player.sms(message);
    }

    /**
     * This runs at HIGHEST priority. When fired from the multi-unclaim path, it runs before the
     * scheduled task removes the claims, so each claim's warps and chunk can still be read.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMultiUnclaim(MultiUnclaimTaskEndEvent event) {
        List<IClaim> claims = event.getClaims();
        IFaction faction = event.getFaction();
        for (IClaim claim : claims) {
            // The home is read again on every pass. Once one claim clears it, later claims see
            // null and skip the comparison.
            IFactionsLocation home = faction.getHomeFactionsLocation();
            if (home != null) {
                if (home.getFChunk().equals(claim.getFChunk()))
                    faction.setHome(null);
            }
            List<IFactionWarp> warpsInside = claim.getWarpsInside();
            if (warpsInside.isEmpty())
                continue;
            faction.removeWarps(warpsInside);
        }
        // The faction is saved once after all claims are handled, not once per claim.
        faction.save();
    }

    /**
     * For a claim, this starts a SpiralMultiClaim and returns null at once, so callers must not
     * use the result. For an unclaim, it returns the list that AsyncMultiUnclaim.doMultiUnclaim
     * builds around the snapshot within the radius.
     */
    private List<IClaim> getClaims(ChunkSnapshot chunkSnapshot, int radius, IFPlayer player, IFaction faction, boolean claim) {
        if(claim) {
            SpiralMultiClaim spiralMultiClaim = new SpiralMultiClaim(chunkSnapshot, player, faction, radius, 8L, 10, this.plugin);
            spiralMultiClaim.init();
            return null;
        }
        AsyncMultiUnclaim asyncMultiUnclaim = new AsyncMultiUnclaim();
        return asyncMultiUnclaim.doMultiUnclaim(chunkSnapshot, radius, player, faction);
    }

    @EventHandler
    public void multiLand(MultiLandEvent event) {
        // Neither the cancelled flag is checked nor is any other MultiLandEvent subtype handled.
        // An event that is neither a claim nor an unclaim does nothing.
        boolean multiclaim = event instanceof MultiClaimEvent;
        boolean multiunclaim = event instanceof MultiUnClaimEvent;
        IFPlayer player = event.getfPlayer();
        IFaction faction = event.getFaction();
        int radius = event.getRadius();
        ChunkSnapshot chunkSnapshot = event.getChunkSnapshot();
        if(multiunclaim) {
            List<IClaim> claims = this.getClaims(chunkSnapshot, radius, player, faction, false);
            // Top entities are removed at once, but players are moved and claims are removed in a
            // later main-thread tick. The players in the unclaimed chunks are therefore notified
            // while the claims still exist.
            faction.removeTopEntitiesFromClaims(claims);
            Bukkit.getScheduler().runTask(this.plugin, ()-> {
                for (IClaim claim : claims)
                    for (IFPlayer fPlayer : claim.getPlayersInside()) {
                        // Only players still standing in this faction's land are moved into the
                        // faction with id 0. Players who left before the task ran are not
                        // notified.
                        if (!fPlayer.isInFactionsLand(faction))
                            continue;
                        fPlayer.changedLandEvent(faction, BeastFactions.getInstance().getInternalApi().getFactionFromId(0L));
                    }
                this.claimsService.removeClaimList(claims, faction);
            });
            // requireNonNull fails fast if the unclaim branch ever yields null. The end event
            // reports the list size and is fired in this tick, before the scheduled task runs.
            Bukkit.getPluginManager().callEvent(new MultiUnclaimTaskEndEvent(Objects.requireNonNull(claims).size(), player, faction, claims));
            return;
        }
        // The multiclaim branch ignores the null return. The spiral task started by getClaims does
        // the claiming on its own.
        if(multiclaim)
            this.getClaims(chunkSnapshot, radius, player, faction, true);
    }

    @EventHandler
    public void onMultiClaimEnd(AsyncMultiClaimEndEvent event) {
        List<IClaim> claims = event.getClaims();
        IFaction faction = event.getFaction();
        IFPlayer player = event.getPlayer();
        // In a later main-thread tick, each player inside a new claim is sent from their current
        // faction to the claiming one, and then all claims are added in one service call.
        Bukkit.getScheduler().runTask(this.plugin, ()-> {
            for (IClaim claim : claims)
                for (IFPlayer member : claim.getPlayersInside()) {
                    IFaction fAt = member.getFactionWhereIAm();
                    member.changedLandEvent(fAt, faction);
                }
            this.claimsService.addClaims(claims, faction);
        });
        // The end event is fired immediately with the number of claims, so a player may see the
        // result message before the deferred task has added the claims.
        Bukkit.getPluginManager().callEvent(new MultiClaimTaskEndEvent(claims.size(), player, faction));
        // Default factions are not inspected. For other factions, a MultiChunkInspectTask is
        // started over the same claim list.
        if (!faction.isDefaultFaction())
            new MultiChunkInspectTask(this.plugin, claims, faction, 8L);
    }


    @EventHandler
    public void onAddClaimEvent(AddClaimEvent event) {
        if (event.isCancelled())
            return;
        Chunk chunk = event.getChunk();
        IFaction faction = event.getFaction();
        IFPlayer player = event.getfPlayer();
        // The claim is passed to the plugin's internal API with the event's faction, chunk and
        // player. That API call is the only work this handler does.
        BeastFactions.getInstance().getInternalApi().addClaim(faction, chunk, player);
    }

    @EventHandler
    public void onUnclaimAllEvent(UnclaimAllEvent event) {
        if (event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        // Online players in the faction's land are moved into the faction with id 0 before the
        // claims are removed, so each one's current land check still matches this faction.
        for (IFPlayer player : this.playerService.getAllOnlinePlayers())
            if (player.isInFactionsLand(faction))
                player.changedLandEvent(faction, BeastFactions.getInstance().getInternalApi().getFactionFromId(0L));
        this.claimsService.unclaimAll(faction);
        // Every warp is replaced with an empty collection and the home is cleared, since no land
        // remains to hold them. The faction is then saved.
        faction.setWarpsColl(new WarpsColl(new HashMap<>()));
        faction.setHome(null);
        faction.save();
        // Only non-default factions have their top data cleared. Default factions keep theirs.
        if (!faction.isDefaultFaction())
            this.topService.clear(faction);
    }


    @EventHandler
    public void onGetFactionCallBack(GetFactionCallBackEvent event) {
        Location location = event.getLocation();
        // A location takes precedence over an id. The id is read only when the location is null,
        // and the faction found by either path is set on the event for the caller.
        if(location != null) {
            event.setFaction(this.claimsService.getFactionAtLocation(location));
            return;
        }
        long id = event.getId();
        IFaction faction = this.factionsService.getFaction(id);
        event.setFaction(faction);
    }


    @EventHandler
    public void onRemoveClaimAtFChunk(RemoveClaimAtFChunkEvent event) {
        if(event.isCancelled())
            return;
        IFChunk chunk = event.getFChunk();
        IFaction faction = event.getFaction();
        // Default factions skip the warp, home and top cleanup but are still saved, and their
        // claim is still removed below.
        if(!faction.isDefaultFaction()) {
            // The claim is looked up before removeClaimAtFChunk runs, because its warps are read
            // from the claim that is about to go away.
            faction.removeWarps(this.claimsService.getClaimAtChunk(chunk.getChunk(), faction).getWarpsInside());
            IFactionsLocation homeLocation = faction.getHomeFactionsLocation();
            if (homeLocation != null) {
                if (homeLocation.getFChunk().equals(chunk))
                    faction.setHome(null);
            }
            faction.removeTopEntitiesAtFChunk(chunk);
        }
        faction.save();
        this.claimsService.removeClaimAtFChunk(chunk, faction);
    }



    /**
     * This runs at HIGHEST priority so it comes after handlers at lower priorities that may cancel
     * the event.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMoneyWithdraw(FactionWithdrawMoneyEvent event) {
        if(event.isCancelled())
            return;
        IFaction faction  = event.getFaction();
        IFPlayer player = event.getfPlayer();
        long amount = event.getAmount();
        // A withdrawal larger than the bank balance is dropped with no message. An exact match is
        // allowed: a bank of 100 and an amount of 100 leaves 0 and credits the player 100.
        if(amount > faction.getMoneyInBank())
            return;
        // The bank is debited and the faction saved before the player is credited.
        faction.withdrawMoneyInBank(amount);
        faction.save();
        player.addMoney(amount);
    }



    @EventHandler(priority = EventPriority.HIGHEST)
    public void onMoneyDeposit(FPlayerDepositedMoneyEvent event) {
        if(event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        IFPlayer player = event.getfPlayer();
        long amount = event.getMoney();
        // A deposit larger than the player's balance is dropped with no message. Otherwise the
        // player is charged first and the faction's bank is then credited and saved.
        if(amount > player.getMoney())
            return;
        player.takeMoney(amount);
        faction.depositMoneyInBank(amount);
        faction.save();
    }

    @EventHandler
    public void onWarnFaction(WarnFactionEvent event) {
        if(event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        // Both the limit and the disband switch come from the main config on every warning, so
        // config edits apply to the next warning.
        boolean disband = this.mainConfig.getConfig().getBoolean("Configuration.Factions.disband-faction-on-max-warnings-reached");
        int warnings = faction.getWarnings();
        int maxWarns = this.mainConfig.getConfig().getInt("Configuration.Factions.max-warnings-per-faction");
        // The check uses the count after this warning. With a maximum of 3 and 2 stored warnings,
        // 2+1 >= 3 fires a disband, and the third warning is never stored. If disbanding is off,
        // the count keeps rising past the maximum.
        if(warnings+1 >= maxWarns && disband) {
            // The disband event gets null for its first two arguments. The disband handler names
            // CONSOLE as the disbander when the event carries no player.
            Bukkit.getPluginManager().callEvent(new FactionDisbandEvent(null, null, faction));
            return;
        }
        faction.setWarnings(warnings+1);
        faction.save();
    }

    @EventHandler
    public void onCreateRole(CreateRoleEvent event) {
        if(event.isCancelled())
            return;
        String name = event.getName();
        String prefix = event.getPrefix();
        int priority = event.getPriority();
        boolean defaultRole = event.isDefaultRole();
        IFaction faction = event.getFaction();
        // A new role starts with an empty permission list. Its name, prefix, priority and default
        // flag come straight from the event.
        IFactionRole role = roleBuilder.createRole(name, prefix, new ArrayList<>(), defaultRole, priority);
        // The role is added to the faction and saved in the faction's record.
        faction.addFactionRole(role);
        faction.save();
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void onRoleAddPermission(AddPermissionToRoleEvent event) {
        if(event.isCancelled())
            return;
        IFactionRole role = event.getRole();
        IFaction faction = event.getFaction();
        IPermission permission = event.getPermission();
        // Role permission changes are persisted by saving the faction, which is the record that
        // holds the role.
        role.addRolePermission(permission);
        faction.save();
    }



    @EventHandler(priority = EventPriority.HIGHEST)
    public void removePermissionFromRole(RemovePermissionFromRoleEvent event) {
        if (event.isCancelled())
            return;
        IFactionRole role = event.getRole();
        IFaction faction = event.getFaction();
        IPermission permission = event.getPermission();
        // The same rule holds for removal: the role is changed in place and only the faction is
        // saved.
        role.removeRolePermission(permission);
        faction.save();
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void addPermissionToPlayer(AddPermissionToPlayerEvent event) {
        if (event.isCancelled())
            return;
        IPermission permission = event.getPermission();
        IFPlayer player = event.getfPlayer();
        // Player permissions are stored on the player record, so the player is saved and the
        // faction is not.
        player.addPermissionAsPlayer(permission);
        player.save();
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void removePermissionFromPlayer(RemovePermissionFromPlayerEvent event) {
        if (event.isCancelled())
            return;
        IPermission permission = event.getPermission();
        IFPlayer player = event.getfPlayer();
        player.removePermissionAsPlayer(permission);
        player.save();
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void addPermissionToRelation(AddPermissionToRelationEvent event) {
        if(event.isCancelled())
            return;
        IPermission permission = event.getPermission();
        IRelation relation = event.getRelation();
        IFaction faction = event.getFaction();
        // Relation permissions are stored per faction, so the faction is saved after the change.
        faction.addPermissionToRelation(relation, permission);
        faction.save();
    }


    @EventHandler(priority = EventPriority.HIGHEST)
    public void removePermissionFromRelation(RemovePermissionFromRelationEvent event) {
        if(event.isCancelled())
            return;
        IPermission permission = event.getPermission();
        IRelation relation = event.getRelation();
        IFaction faction = event.getFaction();
        faction.removePermissionFromRelation(relation, permission);
        faction.save();
    }


    @EventHandler
    public void onMigration(DataMigrationEvent event) {
        if(event.isCancelled())
            return;
        // After migrating, the stored mode is flipped. When running in SQL mode the flag becomes
        // false, and otherwise it becomes true. The new value takes effect only after a restart,
        // which the hard-coded broadcast asks for.
        this.migrationService.migrate();
        boolean newMode = false;
        if(!this.plugin.isOnSqlMode())
            newMode = true;
        this.mainConfig.getConfig().set("use-mysql-mode", newMode);
        this.mainConfig.save();
        String restart = "&cRestart the server to apply changes!";
        Bukkit.broadcastMessage(StrUtils.translate(restart));
    }


    private void migrated(String subpath) {
        // The part name fills {data}. For example, "players" gives the key
        // Commands.Faction-migrate-Command.players-data-migrated, whose message is then broadcast
        // to the whole server.
        String PATH = "Commands.Faction-migrate-Command.{data}-data-migrated";
        String path = PATH.replace("{data}", subpath);
        YamlConfiguration configuration = this.langConfig.getConfig();
        String message = configuration.getString(path);
        Bukkit.broadcastMessage(StrUtils.translate(message));
    }


    /**
     * Each migration-end handler broadcasts the message for its own data part. The parts are
     * players, factions, top, top-progress and claims.
     */
    @EventHandler
    public void onPlayersMigrationEnd(PlayersMigrationEndEvent event) {
        this.migrated("players");
    }


    @EventHandler
    public void onFactionsMigrationEnd(FactionsMigrationEndEvent event) {
        this.migrated("factions");
    }


    @EventHandler
    public void onTopMigrationEnd(TopMigrationEndEvent event) {
        this.migrated("top");
    }


    @EventHandler
    public void onProgressMigrationEnd(ProgressMigrationEndEvent event) {
        this.migrated("top-progress");
    }


    @EventHandler
    public void onClaimsMigrationEnd(ClaimsMigrationEndEvent event) {
        this.migrated("claims");
    }

    /**
     * The amount is added with no cancellation or sign check, and the faction is saved at once.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void addTnT(FactionsAddTnTToBankEvent event) {
        IFaction faction = event.getFaction();
        long amount = event.getAmount();
        faction.setTnTInBank(faction.getTnTInBank() + amount);
        faction.save();
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void removeTnT(FactionsRemoveTnTFromBankEvent event) {
        IFaction faction = event.getFaction();
        long amount = event.getAmount();
        long actual = faction.getTnTInBank();
        // The balance is clamped at zero. A bank of 5 minus 8 becomes 0, an equal amount also
        // gives 0, and 10 minus 3 gives 7.
        if(actual <= amount) {
            faction.setTnTInBank(0L);
        }else {
            faction.setTnTInBank(actual-amount);
        }
        faction.save();
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onWEClaim(WorldEditClaimEvent event) {
        if(event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        IFPlayer player = event.getfPlayer();
        List<IFChunk> chunks = event.getChunks();
        // Each chunk is detached from its current holder, which is first cleared if the chunk is
        // marked claimed. A new Claim is then built with the player's UUID and the target
        // faction's id.
        List<IClaim> claims = chunks.stream().map(chunk -> {
            if(chunk.isClaimed())
                chunk.clearClaim();
            chunk.getFactionAt().removeClaimAtFChunk(chunk);
            return new Claim(chunk, player.getUuid(), faction.getId());
        }).collect(Collectors.toList());
        // The new claims go through the same end event as an async multi-claim. The multi-claim
        // end handler then moves players and adds the claims in a later tick.
        AsyncMultiClaimEndEvent endEvent = new AsyncMultiClaimEndEvent(faction, claims, player);
        Bukkit.getPluginManager().callEvent(endEvent);
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onOwnerAdd(AddOwnerToClaimEvent event) {
        if(event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        IClaim claim = event.getClaim();
        IFPlayer owner = event.getOwner();
        // Owners are kept on the claim itself, so the whole claim collection of the faction is
        // saved after the change.
        claim.addOwner(owner);
        this.claimsService.getClaimColl(faction).save();
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onOwnerRemove(RemoveOwnerFromClaimEvent event) {
        if (event.isCancelled())
            return;
        IFaction faction = event.getFaction();
        IClaim claim = event.getClaim();
        IFPlayer owner = event.getOwner();
        // Removing an owner changes the claim in place and then saves the faction's whole claim
        // collection, just as adding one does.
        claim.removeOwner(owner);
        this.claimsService.getClaimColl(faction).save();
    }



}
