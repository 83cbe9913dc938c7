package info.beldaza.beastfactions.factions.entity.impl;

import com.google.gson.annotations.Expose;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * A chunk kept by its chunk coordinates and world name; two FChunks with the same three values are
 * equal, so it can be used as a map key.
 */
public class FChunk implements IFChunk {

    @Expose
    private int x;
    @Expose
    private int z;
    /**
     * The world is kept by name so the chunk can be stored as JSON and read back without a loaded
     * World.
     */
    @Expose
    private String world;

    public FChunk(int x, int z, String world) {
        this.x = x;
        this.z = z;
        this.world = world;
    }

    public FChunk(Chunk chunk) {
        // Chunk coordinates, taken from the chunk, not block coordinates.
        this(chunk.getX(), chunk.getZ(), chunk.getWorld().getName());
    }

    @Override
    public int getX() {
        return x;
    }

    @Override
    public int getZ() {
        return z;
    }

    @Override
    public World getWorld() {
        // Gives null when no world of that name is loaded.
        return Bukkit.getWorld(world);
    }

    @Override
    public Chunk getChunk() {
        return getWorld().getChunkAt(x, z);
    }

    @Override
    public IFaction getFactionAt() {
        return BeastFactions.getInstance().getInternalApi().getFactionAtChunkCoords(x, z, world);
    }

    @Override
    public boolean isClaimed() {
        // Expects getFactionAt to give a faction for every chunk, the factionless one for
        // unclaimed land.
        return !getFactionAt().isFactionless();
    }

    /**
     * Takes the chunk away from the faction that holds it.
     */
    @Override
    public void clearClaim() {
        getFactionAt().removeClaimAtFChunk(this);
    }

    /**
     * Wilderness can be claimed by anyone, a faction's land only when it can be overclaimed, and
     * the other default factions' land only by a default faction; never the faction's own chunk nor
     * a chunk outside the world border.
     */
    @Override
    public boolean canBeClaimedByFaction(IFaction faction, IFPlayer claimer) {
        IFaction factionAt = getFactionAt();
        // These checks come first, so even a default faction cannot claim its own chunk or a chunk
        // outside the border.
        if (factionAt.getId() == faction.getId() || !isInsideWorldBorder())
            return false;
        if (factionAt.isFactionless() || faction.isDefaultFaction())
            return true;
        // For example, Warzone land can be claimed by Safezone but never by a player faction,
        // because only the factionless faction returns true from canBeOverClaimed.
        return !factionAt.isDefaultFaction() && factionAt.canBeOverClaimed();
    }

    @Override
    public boolean isInsideWorldBorder() {
        return BeastFactions.getInstance().getInternalApi().getWorldBorderManager().isInsideWorldBorder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FChunk))
            return false;
        FChunk other = (FChunk) o;
        // World names are compared exactly, case included.
        return x == other.x && z == other.z && Objects.equals(world, other.world);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, z, world);
    }
}
