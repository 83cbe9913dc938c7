package info.beldaza.beastfactions.factions.entity.impl;

import com.google.gson.annotations.Expose;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.event.callback.GetFactionCallBackEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * One chunk claimed by a faction. The claimer and the land owners are kept as UUIDs and the
 * faction as its id, so only stored values are written (every field is exposed to the claims
 * Gson).
 */
public class Claim implements IClaim {

    @Expose
    private IFChunk fChunk;
    @Expose
    private long factionId;
    /**
     * The player who claimed it; null for claims made by the plugin.
     */
    @Expose
    private UUID claimer;
    @Expose
    private List<String> owners = new ArrayList<>();

    public Claim(IFChunk fChunk, UUID claimer, long factionId) {
        this.fChunk = fChunk;
        this.claimer = claimer;
        this.factionId = factionId;
    }

    public Claim(long factionId, UUID claimer, Chunk chunk, String worldName) {
        // The world is taken from worldName and not from the chunk.
        this(new FChunk(chunk.getX(), chunk.getZ(), worldName), claimer, factionId);
    }

    @Override
    public IFChunk getFChunk() {
        return fChunk;
    }

    @Override
    public Chunk getChunk() {
        return fChunk.getChunk();
    }

    @Override
    public World getWorld() {
        return fChunk.getWorld();
    }

    @Override
    public long getFactionId() {
        return factionId;
    }

    @Override
    public IFaction getFaction() {
        // The faction is not held. A listener of GetFactionCallBackEvent fills it in from the id
        // on every call, so the faction also follows a change of the faction object.
        GetFactionCallBackEvent event = new GetFactionCallBackEvent(factionId);
        Bukkit.getPluginManager().callEvent(event);
        return event.getFaction();
    }

    /**
     * Owners whose player record cannot be found are left out.
     */
    @Override
    public List<IFPlayer> getOwners() {
        IBeastFactionsInternalAPI api = BeastFactions.getInstance().getInternalApi();
        return owners.stream()
                .map(owner -> api.getFPlayer(UUID.fromString(owner)))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
    }

    @Override
    public void addOwner(IFPlayer fPlayer) {
        String uuid = fPlayer.getUuid().toString();
        // Adding the same player twice keeps a single entry.
        if (!owners.contains(uuid))
            owners.add(uuid);
    }

    @Override
    public void removeOwner(IFPlayer fPlayer) {
        owners.remove(fPlayer.getUuid().toString());
    }

    @Override
    public List<IFactionWarp> getWarpsInside() {
        // A warp is inside when its chunk equals this one, that is, the same chunk coordinates and
        // world name.
        return getFaction().getWarps().stream()
                .filter(warp -> fChunk.equals(warp.getFChunk()))
                .collect(Collectors.toList());
    }

    @Override
    public List<IFPlayer> getPlayersInside() {
        return BeastFactions.getInstance().getInternalApi().getAllFPlayersAtChunk(getChunk());
    }

    /**
     * Two claims are the same when they hold the same chunk for the same faction.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Claim))
            return false;
        Claim other = (Claim) o;
        // The claimer and owners are left out, so ClaimList.remove finds a claim by chunk and
        // faction alone.
        return factionId == other.factionId && Objects.equals(fChunk, other.fChunk);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal claims share a hash.
        return Objects.hash(fChunk, factionId);
    }
}
