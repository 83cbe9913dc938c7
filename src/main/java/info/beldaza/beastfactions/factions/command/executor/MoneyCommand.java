/*
 * Handles faction bank money, and the argument count picks the branch. With one argument it shows
 * the player's own faction balance. With two, it shows a named faction's balance to holders of a
 * node permission. With three, a withdraw/take or deposit/add word plus an amount moves money
 * between the player and the faction bank. Any other count sends the usage line for whichever
 * action was named. An economy hook is checked before any of these branches.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.struct.FactionPerm;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class MoneyCommand extends FSubCommand {

    public MoneyCommand(final BeastFactions plugin, final IConfig config, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    /**
     * Sends the usage line for each flag that is set. If neither is set, which happens when the
     * action word was not recognised, nothing is sent.
     */
    private void sendFormat(IFPlayer player, boolean withdraw, boolean deposit) {
        if(withdraw) {
            String mess = commandConfig.getString(path + "format-withdraw");
            player.sms(mess);
        }
        if(deposit) {
            String mess = commandConfig.getString(path + "format-deposit");
            player.sms(mess);
        }
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        boolean withdraw = false;
        boolean deposit = false;
        // With only one argument, args[1] throws ArrayIndexOutOfBoundsException. The catch leaves
        // both flags false, so the own-balance display runs.
        try {
            withdraw = (args[1].equalsIgnoreCase("withdraw") || args[1].equalsIgnoreCase("take"));
            deposit = (args[1].equalsIgnoreCase("deposit") || args[1].equalsIgnoreCase("add"));
        } catch (Exception ignored){}
        // This check comes before any branch, so even showing a balance needs an economy hook.
        if (!BeastFactions.getInstance().getInternalApi().getHookManager().isEconomyHooked()) {
            String err = commandConfig.getString(path + "vault-not-installed");
            fPlayer.sms(err);
            return;
        }

        IFaction faction = fPlayer.getFaction();

        if (args.length != 1 && args.length != 2) {
            long amount = -1;
            if (args.length == 3) {
                // Text that is not a number, or a value beyond long range such as
                // "99999999999999999999", lands in the catch and shows the usage.
                try {
                    amount = Long.parseLong(args[2]);
                } catch (Exception e) {
                    sendFormat(fPlayer, withdraw, deposit);
                    return;
                }
                // Zero and negatives end here.
                if (amount <= 0) {
                    sendFormat(fPlayer, withdraw, deposit);return;
                }

                // With three arguments and an action word that is neither withdraw nor deposit,
                // neither branch runs and no reply is sent.
                if (withdraw) {
                    if (fPlayer.hasPermission(FactionPerm.WITHDRAW_MONEY)) {
                        // The bank balance caps the withdrawal. With 500 in the bank, 500 passes
                        // and 501 is refused.
                        if (amount > faction.getMoneyInBank()) {
                            String err = commandConfig.getString(path + "bank-has-not-enough-money");
                            fPlayer.sms(err);
                            return;
                        }
                        fPlayer.withdrawMoney(faction, amount);
                        String mess = commandConfig.getString(path + "withdrew-money");
                        mess = StrUtils.replacePlaceholder(mess, "{amount}", amount + "");
                        fPlayer.sms(mess);
                    } else {
                        sendNoPermission(sender);
                    }
                } else if (deposit) {
                    if (fPlayer.hasPermission(FactionPerm.DEPOSIT_MONEY)) {
                        // The player's own balance caps the deposit in the same way before any
                        // money moves.
                        if (amount > fPlayer.getMoney()) {
                            String err = commandConfig.getString(path + "you-dont-have-enough-money");
                            fPlayer.sms(err);
                            return;
                        }
                        fPlayer.depositMoney(faction, amount);
                        String mess = commandConfig.getString(path + "deposited-money");
                        mess = StrUtils.replacePlaceholder(mess, "{amount}", amount + "");
                        fPlayer.sms(mess);
                    } else {
                        sendNoPermission(sender);
                    }
                }
            }
            else sendFormat(fPlayer, withdraw, deposit);
        } else {
            String message;
            // A second word that is an action but has no amount gets its usage line, rather than
            // being looked up as a faction name.
            if (args.length == 2) {
                if(withdraw || deposit) {
                    sendFormat(fPlayer, withdraw, deposit);return;
                }
                if (!sender.hasPermission("beastfactions.money.seeothers")) {
                    sendNoPermission(sender);return;
                }
                faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
                // Default factions are treated as missing, so their balance is never shown.
                if (faction == null || faction.isDefaultFaction()) {
                    sendFactionDoesNotExist(sender, args[1]);return;
                }
                message = commandConfig.getString(path + "money-message-others");
                // The looked-up faction's name is colored relative to the viewer's own faction.
                message = StrUtils.replacePlaceholder(message, "{faction_name}", faction.getNameColorFormattedWithFaction(fPlayer.getFaction()));
            } else {
                if (!fPlayer.hasFaction()) {
                    sendNoFaction(sender);return;
                }
                message = commandConfig.getString(path + "money-message");
            }
            message = StrUtils.replacePlaceholder(message, "{amount}", faction.getMoneyInBank()+"");
            fPlayer.sms(message);
        }
    }
}
