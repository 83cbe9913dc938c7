/*
 * Lets a holder of beastfactions.warn put a warning on a faction named in the arguments, then
 * tells the sender and sends the configured warning text to that faction's members. What a warning
 * changes is up to the faction's warn method.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class WarnCommand extends FSubCommand {


    public WarnCommand(BeastFactions plugin, IConfig config, FCommandType commandType,
            boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer senderFP, String[] args) {
        if(!sender.hasPermission("beastfactions.warn")){
            sendNoPermission(sender);
            return;
        }

        if(args.length < 2){
            sendFormats(sender);
            return;
        }
        String facName = args[1];
        IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(facName);
        // A default faction is answered as if it did not exist, so it can't be warned.
        if(faction == null || faction.isDefaultFaction()){
            sendFactionDoesNotExist(sender, facName);
            return;
        }

        faction.warn();
        String message = commandConfig.getString(path + "faction-warned");
        // {faction_name} is filled with the name as the sender typed it, not with the stored
        // faction name.
        message = StrUtils.replacePlaceholder(message, "{faction_name}", facName);
        senderFP.sms(message);
        String warned = commandConfig.getString(path + "you-were-warned");
        faction.broadcastMessage(warned);
    }
}
