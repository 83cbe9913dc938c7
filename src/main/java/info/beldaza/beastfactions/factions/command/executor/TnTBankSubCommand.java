/*
 * Runs the faction TNT bank. With no extra argument it shows the bank's amount. Otherwise the
 * second argument picks deposit (deposit or add) or withdraw (withdraw or take), and the third
 * must be a positive whole amount. A deposit needs that much TNT in the inventory, removes it and
 * fires FactionsAddTnTToBankEvent. A withdrawal caps the amount at the bank's content, adds the
 * TNT to the inventory and fires FactionsRemoveTnTFromBankEvent for only what fit.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionsAddTnTToBankEvent;
import info.beldaza.beastfactions.factions.event.FactionsRemoveTnTFromBankEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import utils.StrUtils;

/**
 * The faction TNT bank, also "/f tnt": shows its content, "deposit"/"add" moves TNT from the
 * sender's inventory into it and "withdraw"/"take" gives it back. The bank is updated by the
 * events' handlers.
 */
public class TnTBankSubCommand extends FSubCommand {

    public TnTBankSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        addAlias("tnt");
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        IFaction faction = fPlayer.getFaction();
        if (args.length == 1) {
            String message = commandConfig.getString(path + "bank-status");
            StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{amount}", faction.getTnTInBank() + ""));
            return;
        }
        // Matching ignores case, so DEPOSIT and Take are accepted too.
        boolean deposit = args[1].equalsIgnoreCase("deposit") || args[1].equalsIgnoreCase("add");
        boolean withdraw = args[1].equalsIgnoreCase("withdraw") || args[1].equalsIgnoreCase("take");
        if (!deposit && !withdraw) {
            sendFormats(sender);
            return;
        }
        if (args.length < 3) {
            // A known action with no amount gets only its own format line, not both.
            StrUtils.sms(sender, commandConfig.getString(path + (deposit ? "format-deposit" : "format-withdraw")));
            return;
        }
        int amount;
        try {
            amount = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
            // Unparsable text, including numbers beyond int range, becomes 0, so it gets the same
            // invalid-amount reply as zero and negatives.
            amount = 0;
        }
        if (amount <= 0) {
            StrUtils.sms(sender, commandConfig.getString(path + "invalid-amount"));
            return;
        }

        PlayerInventory inventory = fPlayer.getPlayer().getInventory();
        if (deposit) {
            // The count covers all TNT stacks together, so 100 TNT split over two stacks covers a
            // deposit of 100.
            if (!inventory.contains(Material.TNT, amount)) {
                StrUtils.sms(sender, commandConfig.getString(path + "you-dont-have-tnt"));
                return;
            }
            inventory.removeItem(new ItemStack(Material.TNT, amount));
            Bukkit.getPluginManager().callEvent(new FactionsAddTnTToBankEvent(faction, amount));
            String message = commandConfig.getString(path + "you-deposited-tnt");
            StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{amount}", amount + ""));
            return;
        }

        // Kept as a long until compared and capped below.
        long inBank = faction.getTnTInBank();
        if (inBank <= 0) {
            StrUtils.sms(sender, commandConfig.getString(path + "bank-is-empty"));
            return;
        }
        // No more than the bank holds is taken, and only what fits in the inventory is removed from
        // the bank.
        int toGive = (int) Math.min(amount, inBank);
        // The cast fits in an int because the minimum never exceeds amount, itself an int. For
        // example, asking 64 with 40 in the bank gives 40.
        int given = toGive;
        // addItem returns what did not fit, so subtracting those amounts leaves what actually
        // entered the inventory. For example, 40 requested with room for 25 leaves 15 over, so
        // given is 25.
        for (ItemStack left : inventory.addItem(new ItemStack(Material.TNT, toGive)).values()) {
            given -= left.getAmount();
        }
        // Nothing fit, so no event is fired and the bank keeps its full content.
        if (given <= 0) {
            StrUtils.sms(sender, commandConfig.getString(path + "no-free-slots"));
            return;
        }
        // Only the amount that fit is removed from the bank: in the example above 25 leave it and
        // 15 stay.
        Bukkit.getPluginManager().callEvent(new FactionsRemoveTnTFromBankEvent(faction, given));
        String message = commandConfig.getString(path + "you-withdrew-tnt");
        StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{amount}", given + ""));
    }

    @Override
    public void sendFormats(CommandSender sender) {
        StrUtils.sms(sender, commandConfig.getString(path + "format-deposit"));
        StrUtils.sms(sender, commandConfig.getString(path + "format-withdraw"));
    }
}
