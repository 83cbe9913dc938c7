// Stand-in for the Vault API, written from what BeastFactions calls.
package net.milkbowl.vault.economy;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.OfflinePlayer;

/**
 * An economy keeping balances in memory by player UUID; a new player starts at 0. A withdrawal
 * larger than the balance, or a negative amount, is refused.
 */
public class StandInEconomy implements Economy {

    private final Map<UUID, Double> balances = new ConcurrentHashMap<>();

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getUniqueId(), 0D);
    }

    @Override
    public synchronized EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player);
        if (amount >= 0 && balance >= amount) {
            balances.put(player.getUniqueId(), balance - amount);
        }
        // Carries no outcome, unlike Vault's EconomyResponse, which reports whether it succeeded.
        return new EconomyResponse();
    }

    @Override
    public synchronized EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        if (amount >= 0) {
            balances.put(player.getUniqueId(), getBalance(player) + amount);
        }
        return new EconomyResponse();
    }

    public void setBalance(OfflinePlayer player, double balance) {
        balances.put(player.getUniqueId(), balance);
    }
}
