// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * A player dies. Shares EntityDeathEvent's handler list.
 */
public class PlayerDeathEvent extends EntityDeathEvent {

    /**
     * Bukkit's event also has setDeathMessage.
     */
    private final String deathMessage;

    public PlayerDeathEvent(Player player, String deathMessage) {
        super(player);
        this.deathMessage = deathMessage;
    }

    @Override
    public Player getEntity() {
        return (Player) entity;
    }

    public String getDeathMessage() {
        return deathMessage;
    }
}
