// Stand-in Minecraft server behind the Bukkit API stand-in, written from what BeastFactions calls.
package org.bukkit.standin;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import me.clip.placeholderapi.PlaceholderAPI;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.StandInEconomy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's console: starts the server in a folder, enables the plug-in of the classpath's
 * plugin.yml, lets time pass at 20 ticks a second and reads lines from standard input, each run to its end
 * (the tasks it started that are due at once included) before the next is read, printing what each
 * player receives as "[name] text".
 */
public final class Console {

    private final StandInServer server;
    private final Map<String, Integer> printed = new HashMap<>();
    private final Map<String, Integer> particlesPrinted = new HashMap<>();
    private final Map<String, Inventory> shown = new HashMap<>();

    private Console(StandInServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = StandInServer.start(new File(args.length > 0 ? args[0] : "server"));
        StandInPlugins.registerAll(server);
        server.loadPlugin();
        server.startTicking();
        Console console = new Console(server);
        Thread printer = new Thread(() -> {
            while (true) {
                console.printReceived();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "Console printer");
        printer.setDaemon(true);
        printer.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equals("stop")) {
                break;
            }
            try {
                console.run(line);
                server.getScheduler().awaitStarted();
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            console.printReceived();
        }
        console.printReceived();
        server.stop();
        System.exit(0);
    }

    private void run(String line) throws InterruptedException {
        String[] w = line.split(" ");
        switch (w[0]) {
            case "join":
                server.join(w[1]);
                return;
            case "quit":
                server.quit(w[1]);
                return;
            case "op":
                server.op(w[1]);
                return;
            case "perm":
                server.addPermission(w[1], w[2]);
                return;
            case "eco":
                economy().setBalance(Bukkit.getOfflinePlayer(w[1]), Double.parseDouble(w[2]));
                return;
            case "stack":
                StandInPlugins.setStackAmount(new Location(server.createWorld(w[1]), num(w[2]), num(w[3]), num(w[4])),
                        Integer.parseInt(w[5]));
                return;
            case "wait":
                // Sleeps n × 50 ms while the ticks run on, which is about n ticks at 20 a second;
                // for example, wait 40 is two seconds.
                Thread.sleep(Long.parseLong(w[1]) * 50);
                return;
            default:
                runAsPlayer(w[0], line.substring(w[0].length() + 1), w);
        }
    }

    private void runAsPlayer(String name, String rest, String[] w) {
        if (rest.startsWith("/")) {
            server.command(name, rest);
            return;
        }
        StandInPlayer player = server.player(name);
        switch (w[1]) {
            case "chat":
                server.chat(name, rest.substring(5));
                break;
            case "move":
                server.move(name, new Location(server.createWorld(w[2]), num(w[3]), num(w[4]), num(w[5])));
                break;
            case "place":
                server.placeBlock(name, (int) num(w[3]), (int) num(w[4]), (int) num(w[5]), w[2]);
                break;
            case "break":
                server.breakBlock(name, (int) num(w[2]), (int) num(w[3]), (int) num(w[4]));
                break;
            case "damage":
                server.damage(name, w[2], 1);
                break;
            case "die":
                server.die(name);
                break;
            case "inv":
                printInventory(name, player.getOpenInventory());
                break;
            case "click":
                server.click(name, Integer.parseInt(w[2]));
                break;
            case "close":
                server.closeInventory(name);
                break;
            case "select":
                World world = player.getWorld();
                ((WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit")).setSelection(player,
                        new Location(world, num(w[2]), 0, num(w[3])), new Location(world, num(w[4]), 255, num(w[5])));
                break;
            case "papi":
                String text = w.length > 3
                        ? PlaceholderAPI.setRelationalPlaceholders(player, server.player(w[3]), w[2])
                        : PlaceholderAPI.setPlaceholders(player, w[2]);
                System.out.println("[" + name + "] [papi] " + text);
                break;
            default:
                System.out.println("! unknown line: " + name + " " + rest);
        }
    }

    /** Prints what each player received since the last call, and each inventory newly opened. */
    private synchronized void printReceived() {
        for (StandInPlayer player : server.getKnownPlayers()) {
            String name = player.getName();
            java.util.List<StandInPlayer.Received> received = player.getReceived();
            int from = printed.getOrDefault(name, 0);
            for (int i = from; i < received.size(); i++) {
                System.out.println("[" + name + "] " + ChatColor.stripColor(received.get(i).toString()));
            }
            printed.put(name, received.size());
            // One line a refresh, once its tick is over.
            java.util.List<StandInPlayer.Particles> particles = player.getParticles();
            int next = particlesPrinted.getOrDefault(name, 0);
            // A refresh is printed only after its tick is over, so refreshes from the tick still
            // running wait for a later call.
            for (; next < particles.size() && particles.get(next).getTick() < server.getScheduler().getCurrentTick(); next++) {
                System.out.println("[" + name + "] " + particles.get(next));
            }
            particlesPrinted.put(name, next);
            Inventory top = player.getOpenInventory().getTopInventory();
            if (top != shown.get(name)) {
                boolean first = !shown.containsKey(name);
                shown.put(name, top);
                // The first view seen for a player is only recorded; later changes print the title
                // only for sizes that are multiples of 9, such as 27 or 54, and only while the
                // player is online.
                if (!first && top.getSize() % 9 == 0 && player.isOnline()) {
                    System.out.println("[" + name + "] [inventory] " + ChatColor.stripColor(player.getOpenInventory().getTitle()));
                }
            }
        }
    }

    private static void printInventory(String name, InventoryView view) {
        Inventory top = view.getTopInventory();
        System.out.println("[" + name + "] [inventory] " + ChatColor.stripColor(view.getTitle()));
        for (int slot = 0; slot < top.getSize(); slot++) {
            ItemStack item = top.getItem(slot);
            if (item != null) {
                String label = item.hasItemMeta() && item.getItemMeta().hasDisplayName()
                        ? " " + ChatColor.stripColor(item.getItemMeta().getDisplayName()) : "";
                System.out.println("  " + slot + ": " + item.getType() + label);
            }
        }
    }

    private static StandInEconomy economy() {
        return (StandInEconomy) Bukkit.getServicesManager().getRegistration(Economy.class).getProvider();
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }
}
