// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * An in-memory Minecraft server: worlds of blocks, players, plug-ins, commands, the event bus and a tick
 * scheduler. Its public host actions (join, command, chat, move, place...) act as players would; they run
 * on the main thread (the thread that ticks: the caller's in tests, a 20-ticks-a-second timer with
 * {@link #startTicking()}).
 */
public class StandInServer implements Server {

    public static final String UNKNOWN_COMMAND = "Unknown command. Type \"/help\" for help.";

    private final File folder;
    private final Logger logger = Logger.getLogger("StandInServer");
    private final StandInScheduler scheduler = new StandInScheduler(logger);
    private final StandInPluginManager pluginManager = new StandInPluginManager(this, logger);
    private final StandInServicesManager servicesManager = new StandInServicesManager();
    private final StandInConsole console = new StandInConsole();
    private final Map<String, StandInWorld> worlds = new ConcurrentHashMap<>();
    private final List<World> worldOrder = new CopyOnWriteArrayList<>();
    private final Map<UUID, StandInPlayer> players = new ConcurrentHashMap<>();
    private final List<StandInPlayer> online = new CopyOnWriteArrayList<>();
    private final Map<String, PluginCommand> commands = new ConcurrentHashMap<>();
    private volatile Thread ticker;
    private volatile boolean stopped;

    private StandInServer(File folder) {
        this.folder = folder;
    }

    /** Makes a server on that folder with the world "world", and sets it as Bukkit's server. */
    public static StandInServer start(File serverFolder) {
        StandInServer server = new StandInServer(serverFolder);
        HandlerList.unregisterAll();
        Bukkit.setServer(server);
        server.createWorld("world");
        return server;
    }

    // ---- plug-ins ----

    /** Loads the plug-in described by the plugin.yml on the classpath, then enables it. */
    public Plugin loadPlugin() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream in = (loader != null ? loader : getClass().getClassLoader()).getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IllegalStateException("No plugin.yml on the classpath");
            }
            return loadPlugin(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read plugin.yml", e);
        }
    }

    /**
     * Loads a plug-in from its plugin.yml: makes its main class through the no-arg constructor, gives it its
     * description and data folder (plugins/&lt;name&gt;), registers its commands, then enables it.
     */
    public Plugin loadPlugin(InputStream pluginYml) {
        try {
            PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
            JavaPlugin plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class)
                    .getDeclaredConstructor().newInstance();
            plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
            install(plugin);
            return plugin;
        } catch (InvalidDescriptionException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load plug-in", e);
        }
    }

    /**
     * Adds an already-built plug-in (such as a {@link StandInPlugin}) under its name and enables it. One that has
     * no server yet gets this server and its data folder plugins/&lt;name&gt;.
     */
    public <T extends JavaPlugin> T addPlugin(T plugin) {
        if (plugin.getServer() == null) {
            plugin.init(this, plugin.getDescription(), new File(folder, "plugins/" + plugin.getName()));
        }
        install(plugin);
        return plugin;
    }

    private void install(JavaPlugin plugin) {
        onMain(() -> {
            pluginManager.addPlugin(plugin);
            registerCommands(plugin);
            pluginManager.enablePlugin(plugin);
            return null;
        });
    }

    private void registerCommands(Plugin plugin) {
        for (Map.Entry<String, Map<String, Object>> entry : plugin.getDescription().getCommands().entrySet()) {
            // Only usage is read from plugin.yml; aliases and permission are not set here, though
            // a real server registers them.
            Object usage = entry.getValue().get("usage");
            PluginCommand command = new PluginCommand(entry.getKey(), plugin);
            command.setUsage(usage == null ? null : usage.toString());
            String label = entry.getKey().toLowerCase(Locale.ENGLISH);
            commands.putIfAbsent(label, command);
            commands.putIfAbsent(plugin.getName().toLowerCase(Locale.ENGLISH) + ":" + label, command);
        }
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase(Locale.ENGLISH));
    }

    /** Disables the plug-ins (last loaded first), stops the ticking and the async workers. */
    public void stop() {
        onMain(() -> {
            List<Plugin> plugins = new ArrayList<>(Arrays.asList(pluginManager.getPlugins()));
            for (int i = plugins.size() - 1; i >= 0; i--) {
                pluginManager.disablePlugin(plugins.get(i));
            }
            return null;
        });
        stopped = true;
        Thread thread = ticker;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        scheduler.shutdown();
    }

    // ---- ticking ----

    /** Runs that many ticks, waiting after each for the async work it started (tests). */
    public void advance(int ticks) {
        scheduler.advance(ticks);
    }

    /** Ticks (at most 400 times) until no async work runs and no run-once task waits (tests). */
    public void settle() {
        scheduler.settle();
    }

    /** Console mode: a background "Server thread" ticks 20 times a second and becomes the main thread. */
    public synchronized void startTicking() {
        if (ticker != null) {
            return;
        }
        Thread thread = new Thread(() -> {
            long next = System.nanoTime();
            while (!stopped) {
                try {
                    scheduler.tick();
                } catch (Throwable t) {
                    logger.log(Level.SEVERE, "Exception while ticking", t);
                }
                next += 50_000_000L;
                long wait = next - System.nanoTime();
                if (wait > 0) {
                    try {
                        Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
                    } catch (InterruptedException e) {
                        return;
                    }
                } else {
                    next = System.nanoTime();
                }
            }
        }, "Server thread");
        thread.setDaemon(true);
        scheduler.setMainThread(thread);
        ticker = thread;
        thread.start();
    }

    /** Runs work on the main thread and waits for it (at once when already there). */
    private void runOnMain(Runnable work) {
        onMain(() -> {
            work.run();
            return null;
        });
    }

    private <T> T onMain(Supplier<T> work) {
        if (isPrimaryThread()) {
            return work.get();
        }
        CompletableFuture<T> future = new CompletableFuture<>();
        scheduler.queueOnMain(() -> {
            try {
                future.complete(work.get());
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        try {
            return future.get();
        } catch (ExecutionException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    // ---- worlds ----

    /** The world of that name, made (empty) if it does not exist yet. */
    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, n -> {
            StandInWorld world = new StandInWorld(this, n);
            worldOrder.add(world);
            return world;
        });
    }

    /** Where players first appear and respawn: 0, 64, 0 in "world". */
    private Location getSpawn() {
        // Always 0, 64, 0 here; a real server uses the world's own spawn point.
        return new Location(getWorld("world"), 0, 64, 0);
    }

    // ---- players: host actions ----

    /** The known player of that name (online or not), or null. */
    public StandInPlayer player(String name) {
        for (StandInPlayer player : players.values()) {
            if (player.getName() != null && player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** Every known player, online or not. */
    public Collection<StandInPlayer> getKnownPlayers() {
        return players.values();
    }

    private StandInPlayer playerOrNew(String name) {
        StandInPlayer known = player(name);
        if (known != null) {
            return known;
        }
        // Always the offline-mode UUID here; an online-mode server gives the account's own UUID.
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        return players.computeIfAbsent(id, u -> new StandInPlayer(this, name, u));
    }

    private StandInPlayer onlinePlayer(String name) {
        StandInPlayer player = player(name);
        if (player == null || !player.isOnline()) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** A player joins (at spawn the first time, else where they left): PlayerJoinEvent, join message. */
    public StandInPlayer join(String name) {
        return onMain(() -> {
            StandInPlayer player = playerOrNew(name);
            if (player.isOnline()) {
                return player;
            }
            if (player.getLocation() == null) {
                player.setLocation(getSpawn());
            }
            player.setOnline(true);
            online.add(player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + player.getName() + " joined the game");
            pluginManager.callEvent(event);
            broadcastMessage(event.getJoinMessage());
            return player;
        });
    }

    /** A player leaves: open inventory closed, PlayerQuitEvent, quit message. */
    public void quit(String name) {
        runOnMain(() -> {
            StandInPlayer player = onlinePlayer(name);
            player.closeInventory();
            PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game");
            pluginManager.callEvent(event);
            online.remove(player);
            player.setOnline(false);
            broadcastMessage(event.getQuitMessage());
        });
    }

    public void op(String name) {
        playerOrNew(name).setOp(true);
    }

    public void addPermission(String name, String node) {
        playerOrNew(name).addPermission(node);
    }

    /** A player types a command ("/f ..." or "f ..."): PlayerCommandPreprocessEvent, then the command. */
    public void command(String name, String line) {
        runOnMain(() -> handleCommand(onlinePlayer(name), line.startsWith("/") ? line : "/" + line));
    }

    /**
     * A player types in chat: AsyncPlayerChatEvent off the main thread, then the formatted line to every
     * recipient. A line starting with '/' is a command (main thread).
     */
    public void chat(String name, String message) {
        StandInPlayer player = onlinePlayer(name);
        if (message.startsWith("/")) {
            command(name, message);
        } else {
            scheduler.execute(() -> handleChat(player, message));
        }
    }

    /** A command line ("/..."): PlayerCommandPreprocessEvent, then the command unless cancelled. */
    private void handleCommand(StandInPlayer player, String line) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            dispatchCommand(player, event.getMessage().substring(1));
        }
    }

    /** A chat line off the main thread: AsyncPlayerChatEvent, then its delivery unless cancelled. */
    private void handleChat(StandInPlayer player, String message) {
        Set<Player> recipients = new LinkedHashSet<>(online);
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(true, player, message, recipients);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
        for (Player recipient : event.getRecipients()) {
            recipient.sendMessage(line);
        }
        console.sendMessage(line);
    }

    /** A player walks to x, y, z of their world: PlayerMoveEvent; cancelled, they stay. */
    public boolean move(String name, double x, double y, double z) {
        Location from = onlinePlayer(name).getLocation();
        return move(name, new Location(from.getWorld(), x, y, z, from.getYaw(), from.getPitch()));
    }

    /** A player moves to a location: PlayerMoveEvent; cancelled, they stay. True when they moved. */
    public boolean move(String name, Location to) {
        return onMain(() -> {
            StandInPlayer player = onlinePlayer(name);
            PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to.clone());
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                return false;
            }
            player.setLocation(event.getTo());
            return true;
        });
    }

    /**
     * A player places a block in their world: "stone", "tnt"... or "spawner:ZOMBIE" for a spawner of that
     * type. The block is set, then BlockPlaceEvent fires; cancelled, the block is put back. True when placed.
     */
    public boolean placeBlock(String name, int x, int y, int z, String what) {
        return onMain(() -> {
            StandInPlayer player = onlinePlayer(name);
            String[] parts = what.split(":", 2);
            Material material = Material.valueOf(parts[0].toUpperCase(Locale.ENGLISH));
            if (!material.isBlock()) {
                throw new IllegalArgumentException(material + " is not a block");
            }
            Block block = player.getWorld().getBlockAt(x, y, z);
            Material previous = block.getType();
            EntityType previousSpawned = previous == Material.SPAWNER
                    ? ((CreatureSpawner) block.getState()).getSpawnedType() : null;
            block.setType(material);
            if (parts.length > 1) {
                ((CreatureSpawner) block.getState()).setSpawnedType(
                        EntityType.valueOf(parts[1].toUpperCase(Locale.ENGLISH)));
            }
            BlockPlaceEvent event = new BlockPlaceEvent(block, player);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                block.setType(previous);
                if (previousSpawned != null) {
                    ((CreatureSpawner) block.getState()).setSpawnedType(previousSpawned);
                }
                return false;
            }
            return true;
        });
    }

    /** A player breaks a block of their world: BlockBreakEvent; unless cancelled it becomes AIR. */
    public boolean breakBlock(String name, int x, int y, int z) {
        return onMain(() -> {
            StandInPlayer player = onlinePlayer(name);
            Block block = player.getWorld().getBlockAt(x, y, z);
            BlockBreakEvent event = new BlockBreakEvent(block, player);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                return false;
            }
            // The block just turns to air here; a real server also drops its items unless the
            // event turns drops off.
            block.setType(Material.AIR);
            return true;
        });
    }

    /** One player hits another: EntityDamageByEntityEvent; unless cancelled, health drops (0 = death). */
    public boolean damage(String attacker, String victim, double amount) {
        return onMain(() -> hurt(onlinePlayer(victim),
                new EntityDamageByEntityEvent(onlinePlayer(attacker), onlinePlayer(victim),
                        DamageCause.ENTITY_ATTACK, amount)));
    }

    /** A player takes fall damage: EntityDamageEvent (FALL); unless cancelled, health drops (0 = death). */
    public boolean fall(String name, double amount) {
        return onMain(() -> hurt(onlinePlayer(name),
                new EntityDamageEvent(onlinePlayer(name), DamageCause.FALL, amount)));
    }

    private boolean hurt(StandInPlayer player, EntityDamageEvent event) {
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        player.setHealth(Math.max(0, player.getHealth() - event.getFinalDamage()));
        if (player.getHealth() <= 0) {
            die(player.getName());
        }
        return true;
    }

    /** A player dies: PlayerDeathEvent, death message, then respawn at spawn with full health. */
    public void die(String name) {
        runOnMain(() -> {
            StandInPlayer player = onlinePlayer(name);
            player.setHealth(0);
            PlayerDeathEvent event = new PlayerDeathEvent(player, player.getName() + " died");
            pluginManager.callEvent(event);
            broadcastMessage(event.getDeathMessage());
            // Respawn is immediate here, with no PlayerRespawnEvent; on a real server the player
            // respawns later and that event fires.
            player.setHealth(20);
            player.setLocation(getSpawn());
        });
    }

    /**
     * A player clicks a raw slot of their open view: InventoryClickEvent; unless cancelled, an item clicked
     * in the top inventory moves to the player's inventory. True when not cancelled.
     */
    public boolean click(String name, int rawSlot) {
        return onMain(() -> {
            StandInPlayer player = onlinePlayer(name);
            InventoryView view = player.getOpenInventory();
            InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
            pluginManager.callEvent(event);
            if (event.isCancelled()) {
                return false;
            }
            Inventory top = view.getTopInventory();
            // Any click here moves the whole stack to the player's inventory, whatever the click
            // type; a real server acts on the click type and action.
            if (rawSlot >= 0 && rawSlot < top.getSize() && top.getItem(rawSlot) != null) {
                HashMap<Integer, ItemStack> left = player.getInventory().addItem(top.getItem(rawSlot));
                top.setItem(rawSlot, left.get(0));
            }
            return true;
        });
    }

    /** A player closes their open inventory: InventoryCloseEvent. */
    public void closeInventory(String name) {
        runOnMain(() -> onlinePlayer(name).closeInventory());
    }

    // ---- Server ----

    @Override
    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public StandInServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Player getPlayer(UUID id) {
        StandInPlayer player = players.get(id);
        return player != null && player.isOnline() ? player : null;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        return playerOrNew(name);
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        StandInPlayer player = players.get(id);
        return player != null ? player : new StandInPlayer(this, null, id);
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return List.copyOf(online);
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worldOrder);
    }

    @Override
    public int broadcastMessage(String message) {
        int count = 0;
        // Every online player gets it here; a real server sends only to those with the
        // bukkit.broadcast.user permission.
        for (StandInPlayer player : online) {
            player.sendMessage(message);
            count++;
        }
        console.sendMessage(message);
        return count;
    }

    @Override
    public String getVersion() {
        // Fixed strings in this stub; a real server reports its own build and version.
        return "git-Spigot-stand-in (MC: 1.13.2)";
    }

    @Override
    public String getBukkitVersion() {
        return "1.13.2-R0.1-SNAPSHOT";
    }

    @Override
    public boolean isPrimaryThread() {
        return scheduler.isPrimaryThread();
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) {
            throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        }
        return new StandInInventory(size, title);
    }

    /** Runs a command line (no '/'); an unknown label gets "Unknown command". */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        if (parts.length == 0 || parts[0].isEmpty()) {
            sender.sendMessage(UNKNOWN_COMMAND);
            return false;
        }
        String label = parts[0].toLowerCase(Locale.ENGLISH);
        PluginCommand command = commands.get(label);
        if (command == null) {
            sender.sendMessage(UNKNOWN_COMMAND);
            return false;
        }
        try {
            command.execute(sender, label, Arrays.copyOfRange(parts, 1, parts.length));
        } catch (Throwable t) {
            logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "' in plugin "
                    + command.getPlugin().getDescription().getFullName(), t);
            sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
        }
        return true;
    }
}
