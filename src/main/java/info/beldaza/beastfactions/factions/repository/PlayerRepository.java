/*
 * Stores faction players by UUID, using the players DAO in SQL mode and otherwise a YAML data
 * config holding one config per player, named by the UUID string. Reading an unknown UUID for an
 * online player fires FPlayerCreateEvent and then reads again, so get can hand back a freshly made
 * record; an unknown player who is offline yields null. In YAML mode, getAll and getAllMap build
 * their results by calling get for each stored key.
 */
package info.beldaza.beastfactions.factions.repository;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.config.manager.IDataConfigManager;
import info.beldaza.beastfactions.factions.dao.IGenericDAO;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.FPlayer;
import info.beldaza.beastfactions.factions.event.FPlayerCreateEvent;
import info.beldaza.beastfactions.injection.annotations.Players;
import info.beldaza.beastfactions.serialization.PlayerSerializer;
import info.beldaza.beastfactions.struct.DataConfigType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

@Singleton
public class PlayerRepository extends AbstractRepository<UUID, IFPlayer> {

  @Inject
  public PlayerRepository(
      @Players IGenericDAO dao,
      IDataConfigManager dataConfigManager,
      BeastFactions plugin) {
    super(dao, dataConfigManager.getDataConfig(DataConfigType.FPLAYER_DATA), plugin);
  }

  @Override
  public void create(UUID key, IFPlayer fPlayer) {
    this.save(fPlayer);
  }

  @Override
  public void removeByKey(UUID key) {
    if (this.plugin.isOnSqlMode()) {
      this.dao.removeById(key);
    } else {
      this.dataConfig.remove(key.toString());
    }
  }

  @Override
  public void remove(IFPlayer value) {
    this.removeByKey(value.getUuid());
  }

  /**
   * SQL chooses save or update from dao.exists on the entity. YAML serializes the whole player
   * into its config, which is loaded first, and then saves it.
   */
  @Override
  public void save(IFPlayer fPlayer) {
    if (this.plugin.isOnSqlMode()) {
      if (!this.dao.exists(fPlayer)) {
        this.dao.save(fPlayer);
      } else {
        this.dao.update(fPlayer);
      }
    } else {
      this.dataConfig.loadConfig(fPlayer.getUuid().toString());
      YamlConfiguration configuration = this.dataConfig.getConfigByName(fPlayer.getUuid().toString());
      PlayerSerializer.serializeFPlayer(configuration, (FPlayer) fPlayer);
      this.dataConfig.save(fPlayer.getUuid().toString());
    }
  }

  /**
   * Both branches share one fallback: when no record is found and Bukkit still knows the player,
   * the create event is fired and the lookup repeated.
   */
  @Override
  public IFPlayer get(UUID uuid) {
    if (this.plugin.isOnSqlMode()) {
      IFPlayer fPlayer = this.dao.findById(uuid);
      if (fPlayer == null) {
        Player player = Bukkit.getPlayer(uuid);
        if (player == null) return null;
        Bukkit.getPluginManager().callEvent(new FPlayerCreateEvent(player, null));
      }
      // Queries again after the event so that a record created by a listener is returned.
      fPlayer = this.dao.findById(uuid);
      return fPlayer;
    } else {
      if (exists(uuid)) {
        this.dataConfig.loadConfig(uuid.toString());
        YamlConfiguration configuration = this.dataConfig.getConfigByName(uuid.toString());
        return PlayerSerializer.deserializeFPlayer(configuration);
      } else {
        Player player = Bukkit.getPlayer(uuid);
        if (player == null) return null;
        Bukkit.getPluginManager().callEvent(new FPlayerCreateEvent(player, null));
        // Reads again through get once the event has been handled. This time exists should pick
        // the config branch.
        return this.get(uuid);
      }
    }
  }

  @Override
  public List<IFPlayer> getAll() {
    if (this.plugin.isOnSqlMode()) return this.dao.getAll();
    List<IFPlayer> players = new ArrayList<>();
    for (String uuid : this.getAllExistingKeys()) {
      players.add(this.get(UUID.fromString(uuid)));
    }
    return players;
  }

  /**
   * Keys each entry by the player's own UUID, so a repeated UUID keeps the last player seen.
   */
  @Override
  public Map<UUID, IFPlayer> getAllMap() {
    Map<UUID, IFPlayer> map = new HashMap<>();
    for (IFPlayer player : this.getAll()) {
      map.put(player.getUuid(), player);
    }
    return map;
  }
}
