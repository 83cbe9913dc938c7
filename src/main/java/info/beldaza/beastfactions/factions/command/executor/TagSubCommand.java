package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

/**
 * "/f tag <name>" renames the sender's faction, like rename; with "broadcast" set every member is
 * told the new name, otherwise only the sender.
 */
public class TagSubCommand extends RenameSubcommand {

    public TagSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    protected void sendRenamed(IFPlayer fPlayer, String message) {
        // Only the delivery of the rename message differs from the parent.
        if (commandConfig.getBoolean(path + "broadcast")) {
            // null is passed as the member to skip instead of the sender. The sender gets no
            // separate message in this branch.
            BroadcastUtil.broadcastToFactionMembersExcept(fPlayer.getFaction(), null, message);
        } else {
            fPlayer.sms(message);
        }
    }
}
