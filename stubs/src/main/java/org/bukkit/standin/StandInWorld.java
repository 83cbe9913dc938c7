// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

/**
 * An in-memory world: blocks kept sparsely (AIR when absent), spawner states, chunks made on demand.
 */
public class StandInWorld implements World {

    private final StandInServer server;
    private final String name;
    private final StandInWorldBorder border;
    private final Map<Long, StandInChunk> chunks = new ConcurrentHashMap<>();
    private final Map<BlockPos, Material> blocks = new ConcurrentHashMap<>();
    private final Map<BlockPos, StandInSpawner> spawners = new ConcurrentHashMap<>();

    StandInWorld(StandInServer server, String name) {
        this.server = server;
        this.name = name;
        this.border = new StandInWorldBorder(new Location(this, 0, 0, 0));
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public WorldBorder getWorldBorder() {
        return border;
    }

    @Override
    public Chunk getChunkAt(int x, int z) {
        return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xffffffffL), k -> new StandInChunk(this, x, z));
    }

    @Override
    public Chunk getChunkAt(Location location) {
        return getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(this, x, y, z);
    }

    @Override
    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> result = new ArrayList<>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                result.add(player);
            }
        }
        return result;
    }

    /** The block type stored at x, y, z; AIR when none. */
    Material getType(int x, int y, int z) {
        // Unset blocks read as AIR here, with no terrain generation as in a Bukkit world.
        return blocks.getOrDefault(new BlockPos(x, y, z), Material.AIR);
    }

    /** Sets a block; a SPAWNER gets a spawner state (PIG until set), any other type drops it. */
    void setType(int x, int y, int z, Material type) {
        BlockPos pos = new BlockPos(x, y, z);
        if (type == Material.AIR) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, type);
        }
        if (type == Material.SPAWNER) {
            spawners.computeIfAbsent(pos, p -> new StandInSpawner(new StandInBlock(this, x, y, z), EntityType.PIG));
        } else {
            spawners.remove(pos);
        }
    }

    StandInSpawner getSpawner(int x, int y, int z) {
        return spawners.get(new BlockPos(x, y, z));
    }

    /** The spawner states inside chunk cx, cz. */
    List<StandInSpawner> getSpawners(int cx, int cz) {
        List<StandInSpawner> result = new ArrayList<>();
        spawners.forEach((pos, spawner) -> {
            if (pos.x >> 4 == cx && pos.z >> 4 == cz) {
                result.add(spawner);
            }
        });
        return result;
    }

    @Override
    public String toString() {
        return "StandInWorld{name=" + name + "}";
    }

    /** Block coordinates, as a map key. */
    private record BlockPos(int x, int y, int z) {
    }
}
