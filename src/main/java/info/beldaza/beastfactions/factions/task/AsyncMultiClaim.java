/*
 * Claims a square area of chunks for a faction by walking an outward spiral of chunk coordinates
 * and collecting a Claim for each chunk that passes the checks. tryClaim tests each chunk against
 * the chunk's own rules and the faction's power, and removes the chunk from a previous owner that
 * is not the default faction. claim builds the Claim and, for non-default factions, schedules a
 * ChunkInspectionTask on the server's main thread. The running count of accepted claims is passed
 * through every tryClaim call, so the power limit counts chunks taken earlier in the same walk.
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

import org.bukkit.Bukkit;
import org.bukkit.ChunkSnapshot;

public class AsyncMultiClaim {

    private IClaim claim(int x, int z, String worldName, IFPlayer player, IFaction faction) {
        IFChunk chunk = new FChunk(x, z, worldName);
        if (!faction.isDefaultFaction()) {
            Bukkit.getScheduler().runTask(BeastFactions.getInstance(), () -> new ChunkInspectionTask(0, BeastFactions.getInstance(), chunk.getChunk(), faction));
        }
        return new Claim(chunk, player.getUuid(), faction.getId());
    }

    private boolean canClaim(IFaction faction, IFPlayer player, int alreadyClaimed) {
        // Power caps total claims. With 10 existing claims and power 12, the first two accepted
        // chunks pass (10<12, 11<12) and the third fails (12<12).
        boolean hasPow = faction.getAmountOfClaims() + alreadyClaimed < faction.getPower();
        boolean isBypassing = player.isAdminBypassing();
        boolean isDefaultFaction = faction.isDefaultFaction();
        // Admin bypass and the default faction skip the power limit entirely.
        if (isBypassing) {
            return true;
        }

        if (isDefaultFaction) {
            return true;
        }

        return hasPow;
    }

    private int tryClaim(int x, int z, String worldName, IFaction faction, IFPlayer player, List<IClaim> claims, int alreadyClaimed) {
        IFChunk chunk = new FChunk(x, z, worldName);
        // Both checks must pass, and the previous owner loses the chunk only when the new claim is
        // accepted.
        if (chunk.canBeClaimedByFaction(faction, player) && this.canClaim(faction, player, alreadyClaimed)) {
            IFaction fAt = chunk.getFactionAt();
            if (!fAt.isDefaultFaction()) {
                fAt.removeClaimAtFChunk(chunk);
            }
            claims.add(claim(x, z, worldName, player, faction));
            // The increment reaches the caller only through the returned value.
            alreadyClaimed++;
        }
        return alreadyClaimed;
    }

    public List<IClaim> doMultiClaim(ChunkSnapshot chunkSnapshot, int radius, IFPlayer player, IFaction faction) {
        String worldName = chunkSnapshot.getWorldName();
        List<IClaim> claims = new ArrayList<>();
        IFChunk chunk = player.getChunkWhereIAm();
        int claimed = 0;

        claimed = this.tryClaim(chunk.getX(), chunk.getZ(), worldName, faction, player, claims, claimed);

        int iteration = 1;
        int filled = 1;
        // radius is the side length of the square, giving radius*radius chunks, with the centre
        // counted by filled=1. With radius 3, the offsets from the snapshot chunk are (1,0) and
        // (1,1), then (0,1), (-1,1), (-1,0) and (-1,-1), then (0,-1) and (1,-1), stopping once
        // filled reaches 9: all nine cells of the 3x3 block.
        int total = radius * radius;
        boolean add = true;
        int actualX = chunkSnapshot.getX();
        int actualZ = chunkSnapshot.getZ();
        // Legs alternate direction and grow by one each round: one step +x and +z, then two steps
        // -x and -z, then three steps +x and +z, and so on. The filled < total test in each for
        // loop cuts the last leg short.
        while (filled < total) {
            if (add) {
                int nextX = actualX + iteration;
                int nextZ = actualZ + iteration;
                for (int x = (actualX + 1); x <= nextX && filled < total; x++, filled++) {

                    claimed = this.tryClaim(x, actualZ, worldName, faction, player, claims, claimed);

                    // actualX moves to the leg's end only when the leg completes, so the following
                    // z leg starts from that corner.
                    if (x == nextX) {
                        actualX = x;
                    }
                }
                for (int z = (actualZ + 1); z <= nextZ && filled < total; z++, filled++) {
                    claimed = this.tryClaim(actualX, z, worldName, faction, player, claims, claimed);
                    if (z == nextZ) {
                        actualZ = z;
                    }
                }
            } else {
                int nextX = (actualX - iteration);
                int nextZ = (actualZ - iteration);
                for (int x = (actualX - 1); x >= nextX && filled < total; x--, filled++) {

                    claimed = this.tryClaim(x, actualZ, worldName, faction, player, claims, claimed);

                    if (x == nextX) {
                        actualX = x;
                    }
                }
                for (int z = (actualZ - 1); z >= nextZ && filled < total; z--, filled++) {

                    claimed = this.tryClaim(actualX, z, worldName, faction, player, claims, claimed);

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
