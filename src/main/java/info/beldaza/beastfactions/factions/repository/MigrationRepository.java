/*
 * Copies every claim, player, faction, top and top-progress record from the storage the plugin is
 * running on into the other storage. In SQL mode each record supplied by its service is serialized
 * into its own YAML config named after its id; otherwise each record is saved through the matching
 * DAO. migrate is the entry point: it prepares the DAO tables when the target is SQL, then
 * schedules one asynchronous task per data kind, each delayed by one tick. The five private
 * migrate methods share one shape, do not depend on each other, and each ends by calling its own
 * migration-end event on the Bukkit plugin manager.
 */
package info.beldaza.beastfactions.factions.repository;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IDataConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.dao.IGenericDAO;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.impl.FPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Faction;
import info.beldaza.beastfactions.factions.event.ClaimsMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.FactionsMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.PlayersMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.ProgressMigrationEndEvent;
import info.beldaza.beastfactions.factions.event.TopMigrationEndEvent;
import info.beldaza.beastfactions.factions.service.IClaimsService;
import info.beldaza.beastfactions.factions.service.IFPlayerService;
import info.beldaza.beastfactions.factions.service.IFactionsService;
import info.beldaza.beastfactions.factions.service.ITopProgressService;
import info.beldaza.beastfactions.factions.service.ITopService;
import info.beldaza.beastfactions.injection.annotations.Claims;
import info.beldaza.beastfactions.injection.annotations.FTop;
import info.beldaza.beastfactions.injection.annotations.Factions;
import info.beldaza.beastfactions.injection.annotations.Players;
import info.beldaza.beastfactions.injection.annotations.TopProgress;
import info.beldaza.beastfactions.serialization.ClaimSerializer;
import info.beldaza.beastfactions.serialization.FactionSerializer;
import info.beldaza.beastfactions.serialization.PlayerSerializer;
import info.beldaza.beastfactions.serialization.TopProgressSerializer;
import info.beldaza.beastfactions.serialization.TopSerializer;
import info.beldaza.beastfactions.struct.DataConfigType;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

@Singleton
public class MigrationRepository implements IMigrationRepository {

  /**
   * Guice binds these by qualifier annotation. migrate calls createTable on each before they
   * receive records.
   */
  private final IGenericDAO claimsDao;
  private final IGenericDAO factionsDao;
  private final IGenericDAO playersDao;
  private final IGenericDAO topDao;
  private final IGenericDAO progressDao;

  private final IDataConfigManager dataConfigManager;
  private final BeastFactions plugin;
  private final IClaimsService claimsService;

  private final IFPlayerService playerService;
  private final IFactionsService factionsService;
  private final ITopService topService;
  private final ITopProgressService progressService;

  /**
   * Guice chooses the IGenericDAO for each parameter by its annotation, so swapping two
   * annotations would send one kind of record to another kind's DAO.
   */
  @Inject
  public MigrationRepository(
      @Claims IGenericDAO claimsDao,
      @Factions IGenericDAO factionsDao,
      @Players IGenericDAO playersDao,
      @FTop IGenericDAO topDao,
      @TopProgress IGenericDAO progressDao,
      IDataConfigManager dataConfigManager,
      BeastFactions plugin,
      IClaimsService claimsService,
      IFPlayerService playerService,
      IFactionsService factionsService,
      ITopService topService,
      ITopProgressService progressService) {
    this.claimsDao = claimsDao;
    this.factionsDao = factionsDao;
    this.playersDao = playersDao;
    this.topDao = topDao;
    this.progressDao = progressDao;
    this.dataConfigManager = dataConfigManager;
    this.plugin = plugin;
    this.claimsService = claimsService;
    this.playerService = playerService;
    this.factionsService = factionsService;
    this.topService = topService;
    this.progressService = progressService;
  }

  /**
   * Writes every claim collection to the opposite backend. For YAML, each collection is keyed by
   * its faction id as a string, so faction 42 becomes config "42". loadConfig runs before
   * getConfigByName so the named config is loaded when it is fetched, and save writes it out after
   * serialization.
   */
  private void migrateClaims() {
    List<IClaimColl> list = claimsService.getAll();
    if (this.plugin.isOnSqlMode()) {
      IDataConfig dataConfig = this.dataConfigManager.getDataConfig(DataConfigType.CLAIMS_DATA);
      for (IClaimColl claimColl : list) {
        String id = claimColl.getFaction().getId() + "";
        dataConfig.loadConfig(id);
        YamlConfiguration configuration = dataConfig.getConfigByName(id);
        ClaimSerializer.serialize(claimColl, configuration);
        dataConfig.save(id);
      }
    } else {
      // Each collection goes through dao.save with no exists check, into the table migrate created
      // beforehand.
      for (IClaimColl claimColl : list) {
        this.claimsDao.save(claimColl);
      }
    }
    // Called on the async thread that ran this task, after every claim collection has been
    // written.
    Bukkit.getPluginManager().callEvent(new ClaimsMigrationEndEvent());
  }

  /**
   * Same flow for players, with each config named by the UUID string. The cast to FPlayer means
   * any other IFPlayer implementation fails with ClassCastException.
   */
  private void migratePlayers() {
    List<IFPlayer> players = playerService.getAll();
    if (this.plugin.isOnSqlMode()) {
      IDataConfig dataConfig = this.dataConfigManager.getDataConfig(DataConfigType.FPLAYER_DATA);
      for (IFPlayer fPlayer : players) {
        String id = fPlayer.getUuid().toString();
        dataConfig.loadConfig(id);
        YamlConfiguration configuration = dataConfig.getConfigByName(id);
        PlayerSerializer.serializeFPlayer(configuration, (FPlayer) fPlayer);
        dataConfig.save(id);
      }
    } else {
      for (IFPlayer fPlayer : players) {
        this.playersDao.save(fPlayer);
      }
    }
    Bukkit.getPluginManager().callEvent(new PlayersMigrationEndEvent());
  }

  /**
   * Same flow for factions, keyed by faction id as a string. Each faction is cast to Faction
   * before serialization.
   */
  private void migrateFactions() {
    List<IFaction> factions = this.factionsService.getFactions();
    if (this.plugin.isOnSqlMode()) {
      IDataConfig dataConfig = this.dataConfigManager.getDataConfig(DataConfigType.FACTION_DATA);
      for (IFaction faction : factions) {
        String id = faction.getId() + "";
        dataConfig.loadConfig(id);
        YamlConfiguration configuration = dataConfig.getConfigByName(id);
        FactionSerializer.serializeFaction(configuration, (Faction) faction);
        dataConfig.save(id);
      }
    } else {
      for (IFaction faction : factions) {
        this.factionsDao.save(faction);
      }
    }
    Bukkit.getPluginManager().callEvent(new FactionsMigrationEndEvent());
  }

  /**
   * Same flow for top collections, keyed by the id of the faction each collection belongs to.
   */
  private void migrateTop() {
    List<ITopEntityColl> colls = topService.getAll();
    if (this.plugin.isOnSqlMode()) {
      IDataConfig dataConfig = this.dataConfigManager.getDataConfig(DataConfigType.TOP_DATA);
      for (ITopEntityColl coll : colls) {
        // The top service can return null entries, and those are skipped in both branches.
        if (coll == null) continue;
        String id = coll.getFaction().getId() + "";
        dataConfig.loadConfig(id);
        YamlConfiguration configuration = dataConfig.getConfigByName(id);
        TopSerializer.serialize(coll, configuration);
        dataConfig.save(id);
      }
    } else {
      for (ITopEntityColl coll : colls) {
        if (coll != null) this.topDao.save(coll);
      }
    }
    Bukkit.getPluginManager().callEvent(new TopMigrationEndEvent());
  }

  /**
   * Same flow for top progress, keyed by the owning faction's id. For example, progress of faction
   * 3 goes to config "3".
   */
  private void migrateProgress() {
    List<IFactionTopProgress> progresses = progressService.getAll();
    if (this.plugin.isOnSqlMode()) {
      IDataConfig dataConfig = this.dataConfigManager.getDataConfig(DataConfigType.TOP_PROGRESS);
      for (IFactionTopProgress progress : progresses) {
        String id = progress.getFaction().getId() + "";
        dataConfig.loadConfig(id);
        YamlConfiguration configuration = dataConfig.getConfigByName(id);
        TopProgressSerializer.serialize(configuration, progress);
        dataConfig.save(id);
      }
    } else {
      for (IFactionTopProgress progress : progresses) {
        this.progressDao.save(progress);
      }
    }
    Bukkit.getPluginManager().callEvent(new ProgressMigrationEndEvent());
  }

  /**
   * Returns at once and the copying happens later on scheduler threads. A caller that needs the
   * data copied should wait for the five end events rather than for this call to return.
   */
  @Override
  public void migrate() {
    // The DAOs make their tables only in SQL mode, so they are made here before copying into them.
    if (!this.plugin.isOnSqlMode()) {
      for (IGenericDAO dao : new IGenericDAO[]{claimsDao, playersDao, factionsDao, topDao, progressDao}) dao.createTable();
    }
    // Each task runs one tick later as its own async task. This code imposes no order between the
    // five kinds, so they may be copied in any order or at the same time.
    Bukkit.getScheduler().runTaskLaterAsynchronously(this.plugin, this::migrateClaims, 1L);
    Bukkit.getScheduler().runTaskLaterAsynchronously(this.plugin, this::migratePlayers, 1L);
    Bukkit.getScheduler().runTaskLaterAsynchronously(this.plugin, this::migrateFactions, 1L);
    Bukkit.getScheduler().runTaskLaterAsynchronously(this.plugin, this::migrateTop, 1L);
    Bukkit.getScheduler().runTaskLaterAsynchronously(this.plugin, this::migrateProgress, 1L);
  }
}
