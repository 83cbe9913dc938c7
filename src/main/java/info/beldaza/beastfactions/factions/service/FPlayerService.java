/*
 * Looks up faction player records by UUID, name or online player through a Guava loading cache
 * over the player repository, and writes new and changed records straight to that repository.
 * Every successful lookup also asks the task manager for the player's power task and fires
 * PowerTaskCreateEvent when there is none, so plain reads can start power gain.
 */
package info.beldaza.beastfactions.factions.service;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.FPlayer;
import info.beldaza.beastfactions.factions.event.PowerTaskCreateEvent;
import info.beldaza.beastfactions.factions.repository.IRepository;
import info.beldaza.beastfactions.factions.task.manager.ITaskManager;
import info.beldaza.beastfactions.injection.annotations.Players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

@Singleton
public class FPlayerService implements IFPlayerService {

    private final ITaskManager taskManager;
    private final IRepository<UUID, IFPlayer> playerRepo;
    /**
     * Entries expire five minutes after last access and at most 500 are kept; the loader reads
     * playerRepo only when a load happens, after the constructor has set it.
     */
    private final LoadingCache<UUID, IFPlayer> cache = CacheBuilder.newBuilder()
            .expireAfterAccess(5, TimeUnit.MINUTES)
            .maximumSize(500)
            .build(new CacheLoader<UUID, IFPlayer>() {
                @Override
                public IFPlayer load(UUID key) {
                    return playerRepo.get(key);
                }
            });

    @Inject
    public FPlayerService(ITaskManager taskManager, @Players IRepository playerRepo) {
        this.taskManager = taskManager;
        this.playerRepo = playerRepo;
    }

    @Override
    public IFPlayer getFromName(String name) {
        UUID uuid = Bukkit.getOfflinePlayer(name).getUniqueId();
        return getFromUUID(uuid);
    }

    @Override
    public IFPlayer getFromUUID(UUID uuid) {
        IFPlayer fPlayer = null;
        try {
            // Guava rejects a null from the loader with an unchecked exception, so catching
            // Exception turns a missing record, as well as any load failure, into null; nothing is
            // cached then, and the next call asks the repository again.
            fPlayer = cache.get(uuid);
        } catch (Exception ignored) {
        }
        if (fPlayer == null) {
            return null;
        }
        checkIfGainingPoints(fPlayer);
        return fPlayer;
    }

    @Override
    public IFPlayer getFromPlayer(Player player) {
        return getFromUUID(player.getUniqueId());
    }

    private void checkIfGainingPoints(IFPlayer fPlayer) {
        if (!taskManager.powerTaskExists(fPlayer.getName())) {
            Bukkit.getPluginManager().callEvent(new PowerTaskCreateEvent(fPlayer));
        }
    }

    @Override
    public boolean exists(Player player) {
        return getFromPlayer(player) != null;
    }

    @Override
    public void create(Player player, int maxPower, int startingPower) {
        IFPlayer fPlayer = new FPlayer(player, maxPower);
        fPlayer.setPower(startingPower);
        // The new record goes only to the repository; the next lookup loads it into the cache.
        playerRepo.create(player.getUniqueId(), fPlayer);
    }

    @Override
    public void saveFPlayer(IFPlayer fPlayer) {
        playerRepo.save(fPlayer);
    }

    @Override
    public List<IFPlayer> getAllOnlinePlayers() {
        List<IFPlayer> players = new ArrayList<>();
        for (Player player : Bukkit.getOnlinePlayers()) {
            // A player with no stored record adds a null entry.
            players.add(getFromPlayer(player));
        }
        return players;
    }

    @Override
    public List<IFPlayer> getAll() {
        return playerRepo.getAll();
    }

}
