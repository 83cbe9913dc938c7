package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.List;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Sends a help page: "/f help [page]", and bare "/f" (empty args) for page 1.
 */
public class HelpSubCommand extends FSubCommand {

    public HelpSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        int page = 1;
        // args[0] is "help" itself: "/f help 3" gives page 3, while "/f help x" and bare "/f" keep
        // page 1.
        if (args.length >= 2) {
            try {
                // Page 0 reads "page-0" and -2 reads "page--2"; both are empty, so page 1 is
                // shown.
                page = Integer.parseInt(args[1]);
            } catch (NumberFormatException ignored) {
            }
        }
        // A page with no lines (not a number, or past the last page) shows the first page.
        List<String> lines = commandConfig.getStringList(path + "page-" + page);
        if (lines.isEmpty()) {
            lines = commandConfig.getStringList(path + "page-1");
        }
        StrUtils.mms(lines, sender);
    }
}
