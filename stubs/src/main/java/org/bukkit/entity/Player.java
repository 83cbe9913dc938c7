// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

/**
 * An online player.
 */
public interface Player extends HumanEntity, OfflinePlayer, CommandSender {

    boolean performCommand(String command);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    boolean getAllowFlight();

    void setAllowFlight(boolean flight);

    void setFlying(boolean value);

    String getDisplayName();

    Spigot spigot();

    /**
     * Shows this player alone that many particles at that place.
     */
    void spawnParticle(Particle particle, double x, double y, double z, int count);

    /**
     * Spigot's additions to the player.
     */
    class Spigot {

        public void sendMessage(BaseComponent... components) {
            throw new UnsupportedOperationException("Not supported by this player");
        }
    }
}
