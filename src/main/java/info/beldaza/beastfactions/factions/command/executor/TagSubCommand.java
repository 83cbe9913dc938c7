package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionNameChangeEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * "/f tag <name>" renames the sender's faction, like rename; with "broadcast" set every member is
 * told the new name, otherwise only the sender.
 */
public class TagSubCommand extends FSubCommand {

    public TagSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if (args.length < 2) {
            sendFormats(sender);
            return;
        }
        String newName = args[1];
        if (BeastFactions.getInstance().getInternalApi().getFactionFromName(newName) != null) {
            String err = commandConfig.getString(path + "faction-already-exists");
            fPlayer.sms(StrUtils.replacePlaceholder(err, "{faction_name}", newName));
            return;
        }
        IFaction faction = fPlayer.getFaction();
        FactionNameChangeEvent event = new FactionNameChangeEvent(faction, newName);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;

        String message = commandConfig.getString(path + "faction-renamed");
        message = StrUtils.replacePlaceholder(message, "{faction_name}", newName);
        if (commandConfig.getBoolean(path + "broadcast")) {
            BroadcastUtil.broadcastToFactionMembersExcept(faction, null, message);
        } else {
            fPlayer.sms(message);
        }
    }
}
