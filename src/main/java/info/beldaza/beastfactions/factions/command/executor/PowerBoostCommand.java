/*
 * Sets a player's power to a value given on the command line, after checking the sender's
 * beastfactions.powerboost Bukkit permission and the argument count. The target is found through
 * the internal API, the amount is parsed as an int, and the value is passed to setPower followed
 * by save before a confirmation goes to the executor.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.HashMap;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class PowerBoostCommand extends FSubCommand {

    public PowerBoostCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {

        // The Bukkit permission is checked before the arguments, so a sender without it never sees
        // the usage lines.
        if(!sender.hasPermission("beastfactions.powerboost")){
            sendNoPermission(sender);
            return;
        }

        // Exactly three arguments are required: the label, a player name and an amount. Two or
        // four arguments both get the usage lines.
        if(args.length != 3){
            sendFormats(sender);
            return;
        }

        String playerName = args[1];
        IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(playerName);

        if(target == null) {
            String error = this.commandConfig.getString(this.path + "player-offline");
            error = StrUtils.replacePlaceholder(error, "{player_name}", playerName);
            fPlayer.sms(error);
            return;
        }

        // Parsed only after the player lookup, so an unknown player is reported even when the
        // amount is also invalid. For example, 10 gives 10 and -5 gives -5, while 1.5 or abc fall
        // to the usage lines.
        int amount = 0;
        try {
            amount = Integer.parseInt(args[2]);
        } catch (NumberFormatException ignored) {
           sendFormats(sender);
           return;
        }

        target.setPower(amount);
        target.save();

        String message = this.commandConfig.getString(this.path + "success-message");
        HashMap<String, String > placeholders = new HashMap<String, String>();
        // The map keys carry no braces, unlike the replacePlaceholder calls elsewhere, and the
        // player name is the one typed rather than target.getName().
        placeholders.put("amount", amount + "");
        placeholders.put("player_name", playerName);
        message = StrUtils.craftMessageWithPlaceHolders(message, placeholders);
        fPlayer.sms(message);

    }
}
