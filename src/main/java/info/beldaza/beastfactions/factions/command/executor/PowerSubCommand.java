/*
 * Reports power: with a name argument it shows that player's current and maximum power, and
 * otherwise the caller's own, using texts read from commandConfig.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class PowerSubCommand extends FSubCommand {

    public PowerSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        addAlias("pow");
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // Any argument after args[1] is ignored, and this method makes no permission or faction
        // check before showing another player's power.
        if(args.length >= 2){
            IFPlayer target = BeastFactions.getInstance().getInternalApi().getFPlayer(args[1]);
            // An unknown name is echoed back exactly as typed in the does-not-exist text.
            if(target == null){
                String message = this.commandConfig.getString(this.path + "does-not-exist");
                message =  StrUtils.replacePlaceholder(message, "{player_name}", args[1]);
                StrUtils.sms(sender, message);
                return;
            }
            String message = this.commandConfig.getString(this.path + "others-power");
            // Power values are turned into text by concatenating them with an empty string.
            message =  StrUtils.replacePlaceholder(message, "{power}", target.getPower() + "");
            message =  StrUtils.replacePlaceholder(message, "{max_power}", target.getMaxPower() + "");
            // The name shown comes from target.getName() rather than the typed args[1].
            message =  StrUtils.replacePlaceholder(message, "{player_name}", target.getName());
            StrUtils.sms(sender, message);
            return;
        }  else {
            // The own-power text fills only the power and max power placeholders; no player name
            // is substituted.
            String message = this.commandConfig.getString(this.path + "your-power");
            message =  StrUtils.replacePlaceholder(message, "{power}", fPlayer.getPower() + "");
            message =  StrUtils.replacePlaceholder(message, "{max_power}", fPlayer.getMaxPower() + "");
            StrUtils.sms(sender, message);
            return;
        }
    }
}
