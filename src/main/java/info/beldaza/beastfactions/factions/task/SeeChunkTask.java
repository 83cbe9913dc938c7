package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IFPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

/**
 * Every second shows each online player who sees chunk limits the four edges of the chunk he
 * stands in, as particles at his height.
 */
public class SeeChunkTask implements Runnable {

    public SeeChunkTask(BeastFactions plugin) {
        // Schedules itself on construction, so each new instance adds another timer. The first run
        // is after 20 ticks (one second), then every 20 ticks.
        Bukkit.getScheduler().runTaskTimer(plugin, this, 20L, 20L);
    }

    @Override
    public void run() {
        IBeastFactionsInternalAPI api = BeastFactions.getInstance().getInternalApi();
        // An online player with no stored data yet is listed as null.
        for (IFPlayer fPlayer : api.getAllOnlinePlayers()) {
            if (fPlayer != null && api.isSeeingChunk(fPlayer))
                showEdges(fPlayer.getPlayer());
        }
    }

    private static void showEdges(Player player) {
        Location location = player.getLocation();
        // Shifting a chunk coordinate left by 4 gives the block coordinate of its lowest corner.
        // For example, chunk -2 becomes block -32.
        int x = location.getChunk().getX() << 4;
        int z = location.getChunk().getZ() << 4;
        double y = location.getY();
        // One particle a block along each edge, each edge starting at its own corner.
        for (int i = 0; i < 16; i++) {
            // i runs from 0 to 15, so each edge stops one block short of the next corner, which
            // the following edge starts from.
            player.spawnParticle(Particle.FLAME, x + i, y, z, 1);
            // x + 16 is the first block of the next chunk, which is the border line itself.
            player.spawnParticle(Particle.FLAME, x + 16, y, z + i, 1);
            player.spawnParticle(Particle.FLAME, x + 16 - i, y, z + 16, 1);
            player.spawnParticle(Particle.FLAME, x, y, z + 16 - i, 1);
        }
    }
}
