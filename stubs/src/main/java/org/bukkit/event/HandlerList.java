// Stand-in for the Bukkit API (Spigot 1.13), written from what BeastFactions calls.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/**
 * The handlers of one event class (and of its subclasses that share it), kept by priority.
 */
public class HandlerList {

    private static final List<HandlerList> ALL_LISTS = new CopyOnWriteArrayList<>();

    private final Map<EventPriority, List<RegisteredListener>> byPriority = new EnumMap<>(EventPriority.class);
    private volatile RegisteredListener[] baked;

    public HandlerList() {
        for (EventPriority priority : EventPriority.values()) {
            byPriority.put(priority, new ArrayList<>());
        }
        ALL_LISTS.add(this);
    }

    public synchronized void register(RegisteredListener listener) {
        // A listener that is already registered is added again here; Bukkit throws
        // IllegalStateException for it.
        byPriority.get(listener.getPriority()).add(listener);
        baked = null;
    }

    public synchronized void unregister(Plugin plugin) {
        for (List<RegisteredListener> list : byPriority.values()) {
            if (list.removeIf(l -> l.getPlugin().equals(plugin))) {
                baked = null;
            }
        }
    }

    /** The handlers, LOWEST priority first. */
    public RegisteredListener[] getRegisteredListeners() {
        RegisteredListener[] handlers = baked;
        if (handlers == null) {
            synchronized (this) {
                List<RegisteredListener> all = new ArrayList<>();
                byPriority.values().forEach(all::addAll);
                baked = handlers = all.toArray(new RegisteredListener[0]);
            }
        }
        // A copy is returned here, while Bukkit hands back its baked array itself.
        return Arrays.copyOf(handlers, handlers.length);
    }

    public static void unregisterAll() {
        for (HandlerList list : ALL_LISTS) {
            synchronized (list) {
                list.byPriority.values().forEach(List::clear);
                list.baked = null;
            }
        }
    }

    public static void unregisterAll(Plugin plugin) {
        ALL_LISTS.forEach(list -> list.unregister(plugin));
    }
}
