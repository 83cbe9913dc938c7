package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class VersionCommand extends FSubCommand {
    
    public VersionCommand(BeastFactions plugin, IConfig config, FCommandType factionsCommand, boolean playerCanUse,
            boolean needsFaction, boolean needsPerm, IPermission permKey) {
        super(plugin, config, factionsCommand, playerCanUse, needsFaction, needsPerm, permKey);
        addAlias("ver");
        addAlias("v");
    }

    @Override
    public void execute(CommandSender sender, IFPlayer senderFP, String[] args) {
        String version = BeastFactions.getVersion();
        // Non-op senders get no reply at all.
        if (!sender.isOp()) return;
        String mess = commandConfig.getString(path + "version");
        mess = StrUtils.replacePlaceholder(mess, "{version}", version);
        senderFP.sms(mess);
    }
}
