/*
 * Claims a square of chunks around a centre chunk by walking an outward spiral, two legs per
 * scheduled run. The first run also tries the centre, and every run walks two legs whose length
 * grows by one each run. For each position, tryClaim checks claimability and power, removes any
 * other owner's claim and collects the new one. Counters, corner and direction persist between
 * runs. Once enough positions are visited or power runs out, the task cancels itself and fires an
 * end event carrying the collected claims.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Claim;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;
import info.beldaza.beastfactions.factions.event.AsyncMultiClaimEndEvent;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChunkSnapshot;

public class SpiralMultiClaim implements Runnable {

    private final ChunkSnapshot center;
    private final IFPlayer player;
    private final IFaction faction;
    private final int radius, maxChunksPerIteration;
    private int chunksProcessedThisIteration;
    private final long iterationInterval;
    private int task;
    private final List<IClaim> claims;
    private final BeastFactions plugin;
    private int iteration;
    /**
     * Number of positions to visit, counted whether or not each one is claimed: radius 3 gives 9,
     * a 3x3 square around the centre.
     */
    private final int totalMustBeFilled;
    private int filled, totalClaimed;
    private int xStartThisIteration, zStartThisIteration;
    private final String worldName;
    private boolean adding;
    /**
     * Cleared by canClaim when power runs out, and the next run then ends the task.
     */
    private boolean hasPower = true;

    public SpiralMultiClaim(ChunkSnapshot center, IFPlayer player, IFaction faction, int radius, long iterationInterval, int maxChunksPerIteration, BeastFactions plugin){
        this.center = center;
        this.player = player;
        this.faction = faction;
        this.radius = radius;
        this.iterationInterval = iterationInterval;
        this.maxChunksPerIteration = maxChunksPerIteration;
        this.plugin = plugin;
        this.chunksProcessedThisIteration = 0;
        this.totalClaimed = 0;
        this.claims = new ArrayList<>();
        this.totalMustBeFilled = radius*radius; // square the radius to get the amount that we need to claim to satisfy the radius they gave;
        this.filled = 1; // we get the center chunk as they stand
        this.iteration = 1;
        this.xStartThisIteration = center.getX();
        this.zStartThisIteration = center.getZ();
        this.worldName = center.getWorldName();
        this.adding = true;

    }

    public void init(){
        // Zero delay, then one run every iterationInterval ticks off the main thread.
        task = Bukkit.getScheduler().scheduleAsyncRepeatingTask(plugin, this, 0L, iterationInterval);
    }

    private IClaim claim(int x, int z, String worldName, IFPlayer player, IFaction faction){
        IFChunk chunk = new FChunk(x, z, worldName);
        chunksProcessedThisIteration++;
        return new Claim(chunk, player.getUuid(), faction.getId());
    }

    private boolean canClaim(IFaction faction, IFPlayer player){
        // Existing claims plus this task's claims must stay below power: 8 existing, 2 claimed
        // here and power 10 gives 10 < 10, which is false.
        boolean hasPow = (faction.getAmountOfClaims() + totalClaimed) < faction.getPower();
        boolean isBypassing = player.isAdminBypassing();
        boolean isDefaultFaction = faction.isDefaultFaction();

        // Admin bypass and the default faction skip the limit and never clear hasPower.
        if (isBypassing) return true;
        if (isDefaultFaction) return true;

        if (!hasPow){
           hasPower = false;
        }
        return hasPow;
    }

    private void tryClaim(int x, int z, String worldName, IFaction faction, IFPlayer player){
         IFChunk chunk = new FChunk(x, z, worldName);
         // Chunks that can't be claimed are skipped without touching hasPower, but the position
         // still counts toward filled.
         if (!chunk.canBeClaimedByFaction(faction, player)) return; // if they can't claim it; do not continue
         if (canClaim(faction, player)){
             IFaction fAt = chunk.getFactionAt();
             if (!fAt.isFactionless()){
                 // The old owner's claim is removed at once, while the new claim is only collected
                 // for the end event.
                 fAt.removeClaimAtFChunk(chunk);
             }
             claims.add(claim(x,z,worldName,player, faction));
             totalClaimed++;
         }
    }

    private void endTask(){
        Bukkit.getScheduler().cancelTask(task);
        callEvent();
    }

    // walks two more legs of the spiral per run (one along x, one along z), alternating direction each run
    private void claimNextSpiralLegs(){
        // filled starts at 1 for this centre chunk, which is tried only on the first run.
        if (iteration == 1) tryClaimInitialChunk();
        // This check comes before walking, so the end event fires one interval after the last leg.
        if (filled >= totalMustBeFilled || !hasPower){
            endTask();
            return;
        }
        if (adding){
            // Each leg is iteration long: from (0,0), run 1 visits (1,0),(1,1); run 2 goes back
            // through (0,1),(-1,1),(-1,0),(-1,-1); run 3 starts (0,-1),(1,-1),(2,-1).
            int nextX = xStartThisIteration+iteration;
            int nextZ = zStartThisIteration+iteration;
            for (int x = xStartThisIteration+1; x <= nextX && filled < totalMustBeFilled; x++){
                tryClaim(x, zStartThisIteration, worldName, faction, player);
                // The corner moves only when a leg completes; a leg cut short by the fill limit
                // leaves it where it was, and the next run ends the task anyway.
                if (x == (nextX)) xStartThisIteration = x;
                filled++;
            }
            for (int z = zStartThisIteration+1; z <= nextZ && filled < totalMustBeFilled; z++) {
                tryClaim(xStartThisIteration, z, worldName, faction, player);
                if (z == (nextZ)) zStartThisIteration = z;
                filled++;
            }
        } else {
            int nextX = xStartThisIteration-iteration;
            int nextZ = zStartThisIteration-iteration;
            for (int x = xStartThisIteration-1; x >= nextX && filled < totalMustBeFilled; x--){
                tryClaim(x, zStartThisIteration, worldName, faction, player);
                if (x == (nextX)) xStartThisIteration = x;
                filled++;
            }
            for (int z = zStartThisIteration-1; z >= nextZ && filled < totalMustBeFilled; z--) {
                tryClaim(xStartThisIteration, z, worldName, faction, player);
                if (z == (nextZ)) zStartThisIteration = z;
                filled++;
            }
        }
        // Flipping direction and lengthening the legs each run makes the path wind outward.
        adding = !adding;
        iteration++;
    }

    private void tryClaimInitialChunk(){
        tryClaim(xStartThisIteration, zStartThisIteration, worldName, faction, player);
    }

    private void callEvent(){
        Bukkit.getPluginManager().callEvent(new AsyncMultiClaimEndEvent(faction, claims, player));
    }

    @Override
    public void run(){
        claimNextSpiralLegs();
    }
}
