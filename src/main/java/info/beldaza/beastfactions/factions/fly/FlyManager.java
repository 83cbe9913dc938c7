package info.beldaza.beastfactions.factions.fly;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.manager.PlayerSetManager;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Players in faction flight. Adding a player lets him fly in the game and removing him takes the
 * flight away, so the set and the real flight always agree.
 */
@Singleton
public class FlyManager extends PlayerSetManager {

    /**
     * Private, so only injection creates the singleton.
     */
    @Inject
    private FlyManager() {
    }

    @Override
    public void add(IFPlayer object) {
        super.add(object);
        setFlight(object, true);
    }

    @Override
    public void remove(IFPlayer object) {
        super.remove(object);
        setFlight(object, false);
    }

    @Override
    public void removeAll() {
        // Read before super.removeAll, so each player that was in the map can be landed
        // afterwards.
        HashMap<UUID, IFPlayer> old = players;
        super.removeAll();
        for (IFPlayer fPlayer : old.values()) {
            setFlight(fPlayer, false);
        }
    }

    private void setFlight(IFPlayer fPlayer, boolean fly) {
        Player player = fPlayer.getPlayer();
        // An offline player has no flight to change.
        if (player == null) {
            return;
        }
        // Flight must be allowed before setFlying(true), as Bukkit throws IllegalArgumentException
        // otherwise.
        player.setAllowFlight(fly);
        player.setFlying(fly);
    }

}
