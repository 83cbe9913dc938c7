/*
 * Collects unclaim entries for a square area of chunks around the player, visiting chunks in the
 * same outward spiral as the multi-claim walk. For each chunk, tryUnclaim looks up the current
 * owner through the internal API, and canUnclaim decides whether the acting player may release it.
 * Accepted chunks become Claim objects carrying the acting faction's id and the player's UUID.
 * Nothing is removed here; the caller receives the list.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Claim;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChunkSnapshot;

public class AsyncMultiUnclaim {

    private IClaim claim(int x, int z, String worldName, IFPlayer player, IFaction faction) {
        IFChunk chunk = new FChunk(x, z, worldName);
        // Only builds the record; unlike the claim walk, no chunk inspection is scheduled.
        return new Claim(chunk, player.getUuid(), faction.getId());
    }

    private boolean canUnclaim(IFaction faction, IFPlayer player, IFaction fAt) {
        boolean isBypassing = player.isAdminBypassing();
        boolean isDefaultFaction = faction.isDefaultFaction();
        boolean isHisFaction = player.isInFaction(fAt);
        // Bypassing admins and the default faction may unclaim any chunk. Everyone else may
        // unclaim only chunks whose owner is a faction they belong to, as judged by isInFaction.
        if (isBypassing) {
            return true;
        }

        if (isDefaultFaction) {
            return true;
        }

        return isHisFaction;
    }

    private void tryUnclaim(int x, int z, String worldName, IFaction faction, IFPlayer player, List<IClaim> claims, int alreadyClaimed) {
        // The owner is looked up when each chunk is visited, so each check sees the current owner.
        IFaction fAt = BeastFactions.getInstance().getInternalApi().getFactionAtChunkCoords(x, z, worldName);
        if (this.canUnclaim(faction, player, fAt)) {
            claims.add(claim(x, z, worldName, player, faction));
            alreadyClaimed++;
        }
    }

    public List<IClaim> doMultiUnclaim(ChunkSnapshot chunkSnapshot, int radius, IFPlayer player, IFaction faction) {
        String worldName = chunkSnapshot.getWorldName();
        List<IClaim> claims = new ArrayList<>();
        IFChunk chunk = player.getChunkWhereIAm();
        int claimed = 0;

        this.tryUnclaim(chunk.getX(), chunk.getZ(), worldName, faction, player, claims, claimed);

        int iteration = 1;
        int filled = 1;
        // As in the claim walk, total is radius*radius chunks including the centre. Radius 2
        // visits the start, (1,0), (1,1) and (0,1), which is a 2x2 block.
        int total = radius * radius;
        boolean add = true;
        int actualX = chunkSnapshot.getX();
        int actualZ = chunkSnapshot.getZ();
        // Legs alternate between positive and negative x then z, lengthening by one per round,
        // with filled capping the final leg.
        while (filled < total) {
            if (add) {
                int nextX = actualX + iteration;
                int nextZ = actualZ + iteration;
                for (int x = (actualX + 1); x <= nextX && filled < total; x++, filled++) {

                    this.tryUnclaim(x, actualZ, worldName, faction, player, claims, claimed);

                    if (x == nextX) {
                        actualX = x;
                    }
                }
                for (int z = (actualZ + 1); z <= nextZ && filled < total; z++, filled++) {
                    this.tryUnclaim(actualX, z, worldName, faction, player, claims, claimed);
                    if (z == nextZ) {
                        actualZ = z;
                    }
                }
            } else {
                int nextX = (actualX - iteration);
                int nextZ = (actualZ - iteration);
                for (int x = (actualX - 1); x >= nextX && filled < total; x--, filled++) {

                    this.tryUnclaim(x, actualZ, worldName, faction, player, claims, claimed);

                    if (x == nextX) {
                        actualX = x;
                    }
                }
                for (int z = (actualZ - 1); z >= nextZ && filled < total; z--, filled++) {

                    this.tryUnclaim(actualX, z, worldName, faction, player, claims, claimed);

                    if (z == nextZ) {
                        actualZ = z;
                    }
                }
            }
            add = !add;
            iteration++;
        }
        return claims;
    }
}
