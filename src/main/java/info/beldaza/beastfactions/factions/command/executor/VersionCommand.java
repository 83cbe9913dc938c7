/*
 * Shows the plugin's version to operators only, through the configured message with {version}
 * filled in; anyone else gets no reply at all. The command can also be called as ver or v.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class VersionCommand extends FSubCommand {
    
    public VersionCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async,
            boolean mustHaveFaction, boolean mustHavePermission, IPermission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        addAlias("ver");
        addAlias("v");
    }

    @Override
    public void execute(CommandSender sender, IFPlayer senderFP, String[] args) {
        String version = BeastFactions.getVersion();
        // The version is read before this check, but a non-op sender returns here silently, with
        // no no-permission message.
        if (!sender.isOp()) return;
        String mess = commandConfig.getString(path + "version");
        mess = StrUtils.replacePlaceholder(mess, "{version}", version);
        senderFP.sms(mess);
    }
}
