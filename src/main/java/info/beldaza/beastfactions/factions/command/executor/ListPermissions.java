/*
 * Prints the permission list in two blocks that share one configured line format with a {perm}
 * placeholder. The first block walks every FactionPerm constant in declaration order and appends
 * the text found under description.<constant name>. The second is sent only when the sender has a
 * faction and lists that faction's warp permissions by name, with no description.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.struct.FactionPerm;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Lists the general faction permissions with their descriptions, then the sender's faction's own
 * (warp) permissions when he has a faction.
 */
public class ListPermissions extends FSubCommand {

    public ListPermissions(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        String format = commandConfig.getString(path + "format-permission");
        StrUtils.sms(sender, commandConfig.getString(path + "header-general-perms"));
        for (FactionPerm perm : FactionPerm.values()) {
            // Descriptions are looked up by the exact enum constant name, so renaming a constant
            // needs the matching config key renamed too.
            String description = commandConfig.getString(path + "description." + perm.name());
            StrUtils.sms(sender, StrUtils.replacePlaceholder(format, "{perm}", perm.name()) + " " + description);
        }
        // A sender without a faction stops after the general block.
        if (!fPlayer.hasFaction()) return;
        StrUtils.sms(sender, commandConfig.getString(path + "header-faction-perms"));
        for (IPermission perm : fPlayer.getFaction().getWarpPermissions()) {
            StrUtils.sms(sender, StrUtils.replacePlaceholder(format, "{perm}", perm.getName()));
        }
    }
}
