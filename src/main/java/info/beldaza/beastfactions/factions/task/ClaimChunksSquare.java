/*
 * Claims a square of chunks centred on a starting chunk, spread over server ticks with a per-tick
 * cap. Each run walks z along the current x column and skips chunks the faction cannot take. It
 * records a Claim for each accepted chunk and groups chunks taken from other factions by their
 * previous owner. The task cancels itself once x passes xMax.
 */
package info.beldaza.beastfactions.factions.task;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionsLocation;
import info.beldaza.beastfactions.factions.entity.impl.Claim;
import info.beldaza.beastfactions.factions.entity.impl.FactionsLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;

public class ClaimChunksSquare extends SimpleFactionsTask {

    private final int xMin;
    private final Chunk initial;
    private final int radius;
    private final IFPlayer player;
    private final IFaction faction;

    private final int xMax;
    private final int zMin;
    private final int zMax;
    private int x;
    private final int maxClaimsPerTick;
    private int z;
    private int claimed;

    private final List<IClaim> claimsList = new ArrayList<>();
    private final HashMap<IFaction, List<Chunk>> claimsToRemove = new HashMap<>();

    public ClaimChunksSquare(BeastFactions plugin, Chunk initial, int radius, IFPlayer player, IFaction faction, int maxClaimsPerTick) {
        super(0, plugin);
        this.initial = initial;
        // The given radius is halved. An input of 5 gives 2, so x and z each span start-2 to
        // start+2, a 5x5 square; an input of 4 also gives 2.
        this.radius = radius / 2;
        this.player = player;
        this.faction = faction;
        this.xMin = initial.getX() - this.radius;
        this.x = xMin;
        this.xMax = initial.getX() + this.radius;
        this.zMin = initial.getZ() - this.radius;
        this.z = zMin;
        this.zMax = initial.getZ() + this.radius;
        this.maxClaimsPerTick = maxClaimsPerTick;
        startTask();
    }

    @Override
    public void callEvent() {
    }

    @Override
    public void startTask() {
        task = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, this, 0L, 1L);
    }

    @Override
    public void run() {
        if (x > xMax) {
            this.callEvent();
            this.cancelTask();
            return;
        }
        // Each tick handles at most maxClaimsPerTick chunks.
        int claimsProcessed = 0;

        while (z <= zMax) {
            // Returning here keeps z, so the next tick resumes at the same chunk. Skipped chunks
            // count toward the cap as well.
            if (claimsProcessed >= maxClaimsPerTick) {
                return;
            }
            claimsProcessed++;

            Chunk chunk = initial.getWorld().getChunkAt(x, z);
            IFactionsLocation location = new FactionsLocation(chunk);
            IFaction fAt = location.getFactionAt();
            int claims = this.faction.getAmountOfClaims();
            int power = this.faction.getPower();
            // The default faction ignores power and claimability. For other factions, with 8
            // claims and power 10, two chunks are taken (claimed 0, then 1), and every later chunk
            // is skipped once claims+claimed reaches 10.
            if (!this.faction.isDefaultFaction() && ((claims + claimed) >= power || !location.canBeClaimedByFaction(this.faction, this.player))) {
                z++;
                continue;
            }
            this.doIteration(chunk, fAt);
        }

        // Reached only after the whole column is walked, so each run finishes at most one column.
        z = zMin;
        x++;
    }

    private void doIteration(Chunk chunk, IFaction fAt) {
        IClaim claim = new Claim(this.faction.getId(), this.player.getUuid(), chunk, chunk.getWorld().getName());
        claimsList.add(claim);
        // Chunks owned by a faction are queued under that owner, with one list per faction created
        // on first use.
        if (!fAt.isFactionless()) {
            if (!claimsToRemove.containsKey(fAt)) {
                claimsToRemove.put(fAt, new ArrayList<>());
            }
            claimsToRemove.get(fAt).add(chunk);
        }
        claimed++;
        // Advancing z here, as in the skip branch, is what moves the while loop forward.
        z++;
    }
}
