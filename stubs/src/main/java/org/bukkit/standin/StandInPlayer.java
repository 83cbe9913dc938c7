// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player of the stand-in server, online or not. It keeps, in order, everything it receives
 * (chat lines with their colour codes, titles, rich messages) for tests and the console to read.
 */
public class StandInPlayer implements Player {

    private final StandInServer server;
    private final String name;
    private final UUID uuid;
    private final Set<String> permissions = ConcurrentHashMap.newKeySet();
    private final List<Received> received = Collections.synchronizedList(new ArrayList<>());
    private final List<Particles> particles = Collections.synchronizedList(new ArrayList<>());
    private final StandInPlayerInventory inventory = new StandInPlayerInventory();
    private final InventoryView craftingView;
    private final Spigot spigot = new Spigot() {
        @Override
        public void sendMessage(BaseComponent... components) {
            received.add(new Received(Kind.RICH, TextComponent.toPlainText(components), null, components));
        }
    };
    private volatile boolean online;
    private volatile boolean op;
    private volatile Location location;
    private volatile boolean allowFlight;
    private volatile double health = 20;
    private volatile InventoryView openView;

    StandInPlayer(StandInServer server, String name, UUID uuid) {
        this.server = server;
        this.name = name;
        this.uuid = uuid;
        this.craftingView = new StandInInventoryView(this, new StandInInventory(5, "Crafting"));
    }

    // ---- what the player received ----

    /** Everything received, oldest first. */
    public List<Received> getReceived() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** The rich (component) messages received, oldest first. */
    public List<Received> getRichMessages() {
        return ofKind(Kind.RICH);
    }

    /** Every click value (command) of the rich messages received, in order. */
    public List<String> getClickCommands() {
        List<String> result = new ArrayList<>();
        for (Received r : getRichMessages()) {
            result.addAll(r.getClickCommands());
        }
        return result;
    }

    public void clearReceived() {
        received.clear();
    }

    /** The particles shown, one entry a kind and tick, oldest first. */
    public List<Particles> getParticles() {
        synchronized (particles) {
            return new ArrayList<>(particles);
        }
    }

    private List<Received> ofKind(Kind kind) {
        List<Received> result = new ArrayList<>();
        for (Received r : getReceived()) {
            if (r.getKind() == kind) {
                result.add(r);
            }
        }
        return result;
    }

    // ---- CommandSender ----

    @Override
    public void sendMessage(String message) {
        received.add(new Received(Kind.CHAT, message, null, null));
    }

    @Override
    public String getName() {
        return name;
    }

    /** True for an op, for a granted node, or when "*" was granted. */
    @Override
    public boolean hasPermission(String node) {
        // An op passes every node here and "*" grants all; in Bukkit a node defaulting to false is
        // denied even to ops, and "*" has no special meaning.
        return op || permissions.contains(node) || permissions.contains("*");
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public void setOp(boolean value) {
        this.op = value;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    // ---- OfflinePlayer / Entity ----

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    void setOnline(boolean online) {
        this.online = online;
    }

    @Override
    public Location getLocation() {
        return location == null ? null : location.clone();
    }

    void setLocation(Location location) {
        this.location = location.clone();
    }

    @Override
    public World getWorld() {
        return location == null ? null : location.getWorld();
    }

    /** Fires PlayerTeleportEvent; unless cancelled, moves the player to the event's destination. */
    @Override
    public boolean teleport(Location to) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to.clone());
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return false;
        }
        setLocation(event.getTo());
        return true;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        // The upper bound is fixed at 20 here, whereas Bukkit checks against the player's max
        // health.
        if (health < 0 || health > 20) {
            throw new IllegalArgumentException("Health must be between 0 and 20, was " + health);
        }
        this.health = health;
    }

    // ---- inventories ----

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** Opens an inventory, closing (with InventoryCloseEvent) the one open before. */
    @Override
    public InventoryView openInventory(Inventory top) {
        // No InventoryOpenEvent is fired here, unlike Bukkit, where cancelling it keeps the
        // inventory from opening.
        closeInventory();
        InventoryView view = new StandInInventoryView(this, top);
        openView = view;
        return view;
    }

    /** Closes the open inventory, if any, firing InventoryCloseEvent. */
    @Override
    public void closeInventory() {
        InventoryView view = openView;
        if (view == null) {
            return;
        }
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        if (openView == view) {
            openView = null;
        }
    }

    /** The open view; the player's own (crafting) view when nothing is open. */
    @Override
    public InventoryView getOpenInventory() {
        InventoryView view = openView;
        return view == null ? craftingView : view;
    }

    // ---- Player ----

    @Override
    public boolean performCommand(String command) {
        return server.dispatchCommand(this, command);
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        // The fade and stay times are ignored; only the texts are recorded.
        received.add(new Received(Kind.TITLE, title, subtitle, null));
    }

    /** Adds the particles to those of their kind shown in this tick, or starts a new entry. */
    @Override
    public void spawnParticle(Particle particle, double x, double y, double z, int count) {
        long tick = server.getScheduler().getCurrentTick();
        synchronized (particles) {
            Particles last = particles.isEmpty() ? null : particles.get(particles.size() - 1);
            if (last == null || last.tick != tick || last.particle != particle) {
                last = new Particles(particle, tick);
                particles.add(last);
            }
            last.add(x, y, z, count);
        }
    }

    @Override
    public boolean getAllowFlight() {
        return allowFlight;
    }

    @Override
    public void setAllowFlight(boolean flight) {
        this.allowFlight = flight;
    }

    @Override
    public void setFlying(boolean value) {
        // Only the check, which Bukkit also makes, is kept; the flying state itself is never
        // stored.
        if (value && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public Spigot spigot() {
        return spigot;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInPlayer && ((StandInPlayer) o).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return "StandInPlayer{name=" + name + "}";
    }

    /** Kinds of things a player receives. */
    public enum Kind {
        CHAT,
        TITLE,
        RICH
    }

    /**
     * The particles of one kind a player was shown in one tick: where (x, y and z from least to most)
     * and how many.
     */
    public static final class Particles {

        private final Particle particle;
        private final long tick;
        private final double[] least = {Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};
        private final double[] most = {-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        private int count;

        Particles(Particle particle, long tick) {
            this.particle = particle;
            this.tick = tick;
        }

        private void add(double x, double y, double z, int count) {
            double[] at = {x, y, z};
            for (int i = 0; i < 3; i++) {
                least[i] = Math.min(least[i], at[i]);
                most[i] = Math.max(most[i], at[i]);
            }
            this.count += count;
        }

        public long getTick() {
            return tick;
        }

        /** For example "[particles] FLAME x 0..16 y 64 z 0..16 (64)". */
        @Override
        public String toString() {
            return "[particles] " + particle + " x " + range(0) + " y " + range(1) + " z " + range(2) + " (" + count + ")";
        }

        private String range(int axis) {
            return number(least[axis]) + (least[axis] == most[axis] ? "" : ".." + number(most[axis]));
        }

        private static String number(double value) {
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
        }
    }

    /**
     * One thing a player received: a chat line, a title (text = title) or a rich message
     * (text = its plain text, components kept).
     */
    public static final class Received {

        private final Kind kind;
        private final String text;
        private final String subtitle;
        private final BaseComponent[] components;

        Received(Kind kind, String text, String subtitle, BaseComponent[] components) {
            this.kind = kind;
            this.text = text;
            this.subtitle = subtitle;
            this.components = components;
        }

        public Kind getKind() {
            return kind;
        }

        public String getText() {
            return text;
        }

        public BaseComponent[] getComponents() {
            return components;
        }

        /** The click values (commands) of the components and their extras, in order. */
        public List<String> getClickCommands() {
            List<String> result = new ArrayList<>();
            if (components != null) {
                collectClicks(Arrays.asList(components), result);
            }
            return result;
        }

        private static void collectClicks(List<BaseComponent> parts, List<String> into) {
            for (BaseComponent part : parts) {
                if (part.getClickEvent() != null) {
                    into.add(part.getClickEvent().getValue());
                }
                if (part.getExtra() != null) {
                    collectClicks(part.getExtra(), into);
                }
            }
        }

        @Override
        public String toString() {
            return kind == Kind.TITLE ? "[title] " + text + (subtitle == null || subtitle.isEmpty() ? "" : " | " + subtitle)
                    : kind == Kind.RICH ? "[rich] " + text : text;
        }
    }
}
