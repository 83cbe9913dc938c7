/*
 * Shows one page of the faction list. The optional page argument must parse as a whole number of
 * at least 1, or else the usage formats are sent. The page size comes from the config. Each
 * faction in the page's slice of getAllFactions is sent through the format with its 1-based list
 * index, its name coloured as seen from the sender's faction, and its online member count.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.HashMap;
import java.util.List;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * "/f list [page]" lists the factions, a page at a time, with their online member count.
 */
public class ListSubCommand extends FSubCommand {

    public ListSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // With no argument the first page is shown.
        int page = 1;
        if (args.length >= 2) {
            try {
                page = Integer.parseInt(args[1]);
            } catch (NumberFormatException e) {
                sendFormats(sender);
                return;
            }
        }
        if (page < 1) {
            sendFormats(sender);
            return;
        }
        int perPage = commandConfig.getInt(path + "number-of-factions-per-page");
        // Default factions are not listed.
        List<IFaction> factions = BeastFactions.getInstance().getInternalApi().getAllFactions();

        String header = commandConfig.getString(path + "header");
        StrUtils.sms(sender, StrUtils.replacePlaceholder(header, "{page}", page + ""));
        String format = commandConfig.getString(path + "format-message");
        // Slice start: with 10 per page, page 3 starts at index 20 and covers indexes 20 to 29,
        // which are shown numbered 21 to 30.
        int from = (page - 1) * perPage;
        IFaction senderFaction = fPlayer.getFaction();
        // A page past the end sends only the header, because the loop is also bounded by
        // factions.size().
        for (int i = from; i < factions.size() && i < from + perPage; i++) {
            IFaction faction = factions.get(i);
            HashMap<String, String> placeholders = new HashMap<>();
            // The index counts from the start of the whole list, so numbering continues across
            // pages instead of restarting at 1.
            placeholders.put("index", (i + 1) + "");
            placeholders.put("faction_name_color_formatted", faction.getNameColorFormattedWithFaction(senderFaction));
            placeholders.put("count", faction.getOnlineFPlayers().size() + "");
            StrUtils.sms(sender, StrUtils.craftMessageWithPlaceHolders(format, placeholders));
        }
    }
}
