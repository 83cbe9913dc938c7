/*
 * Wraps a Vault economy provider so faction code can read and change a player's balance. Each call
 * uses the online Player form when the player is online and the OfflinePlayer form otherwise. The
 * constructor looks up Vault and its registered Economy service once; if either is missing, the
 * provider stays null and isHooked reports false. setMoney (and so clearMoney) is built from a
 * full withdrawal followed by a deposit, and takeMoney uses giveMoney to bring a negative result
 * back to zero.
 */
package info.beldaza.beastfactions.hook;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

public class EconomyHook implements IEconomyHook {

    /**
     * Set only by the constructor; every method except isHooked calls it directly, so they rely on
     * isHooked being true.
     */
    private Economy economy;

    public EconomyHook() {
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            Bukkit.getLogger().info("Vault not found!");
            return;
        }
        RegisteredServiceProvider<Economy> rsp = Bukkit.getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            Bukkit.getLogger().info("RSP provider not found!");
            return;
        }
        this.economy = rsp.getProvider();
        Bukkit.getLogger().info("BeastFactions > Hooked into Vault!");
    }

    @Override
    public boolean isHooked() {
        return this.economy != null;
    }

    @Override
    public double getMoney(IFPlayer fPlayer) {
        if (fPlayer.isOnline()) {
            return economy.getBalance(fPlayer.getPlayer());
        }
        return economy.getBalance(fPlayer.getOfflinePlayer());
    }

    @Override
    public void setMoney(IFPlayer player, double money) {
        if (player.isOnline()) {
            // Withdrawing the whole current balance and then depositing the target sets the
            // balance outright, e.g. balance 150 with target 40: withdraw 150, then deposit 40,
            // leaving 40.
            economy.withdrawPlayer(player.getPlayer(), getMoney(player));
            economy.depositPlayer(player.getPlayer(), money);
            return;
        }
        economy.withdrawPlayer(player.getOfflinePlayer(), getMoney(player));
        economy.depositPlayer(player.getOfflinePlayer(), money);
    }

    @Override
    public void takeMoney(IFPlayer player, double money) {
        if (player.isOnline()) {
            economy.withdrawPlayer(player.getPlayer(), money);
            // A withdrawal that leaves a negative balance is reset to zero by depositing the debt,
            // so this path never leaves a player in debt.
            if (getMoney(player) < 0) giveMoney(player, -getMoney(player));
            return;
        }
        economy.withdrawPlayer(player.getOfflinePlayer(), money);
        if (getMoney(player) < 0) giveMoney(player, -getMoney(player));
    }

    @Override
    public void giveMoney(IFPlayer player, double money) {
        if (player.isOnline()) {
            economy.depositPlayer(player.getPlayer(), money);
            return;
        }
        economy.depositPlayer(player.getOfflinePlayer(), money);
    }

    @Override
    public void clearMoney(IFPlayer player) {
        // With a target of 0 the deposit adds nothing, so the balance ends at zero after the full
        // withdrawal.
        setMoney(player, 0);
    }

    @Override
    public boolean hasEnoughMoney(IFPlayer player, double money) {
        // An equal balance counts as enough, so a balance of 50 checked against 50 returns true.
        return getMoney(player) >= money;
    }
}
