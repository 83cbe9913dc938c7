/*
 * Dispatches the factions top subcommand on its first argument. No argument shows page 1, and gui
 * fires FactionsTopGUIOpenEvent. setvalue and progress go to their helpers, and save needs
 * beastfactions.top.save and fires TopActualProgressSaveEvent. Any other argument is tried as a
 * page number and, when it is not a number, as a faction name. Chat entries go through
 * TopUtil.sendJsonEntryFromColl with the configured slot format and hover lines, while value
 * changes, saving and progress display are handed on as events.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.SendTopProgressEvent;
import info.beldaza.beastfactions.factions.event.TopActualProgressSaveEvent;
import info.beldaza.beastfactions.factions.event.TopBlockItemValueChangeEvent;
import info.beldaza.beastfactions.factions.event.TopSpawnerItemValueChangeEvent;
import info.beldaza.beastfactions.factions.gui.event.FactionsTopGUIOpenEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.top.IFactionsTop;
import info.beldaza.beastfactions.factions.util.TopUtil;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;

import utils.StrUtils;

/**
 * The factions top: "/f top [page]" in chat with the details on hover, "/f top <faction>",
 * "/f top gui", "/f top setvalue <block> <value>" and "/f top setvalue SPAWNER <type> <value>",
 * "/f top progress <n>|recordlist" and "/f top save".
 */
public class TopCommand extends FSubCommand {

    public TopCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if (args.length < 2) {
            sendPage(sender, fPlayer, 1);
            return;
        }
        // Keywords are matched before numbers and names, ignoring case, so a faction named gui,
        // setvalue, progress or save can't be looked up through this command.
        String arg = args[1];
        if (arg.equalsIgnoreCase("gui")) {
            Bukkit.getPluginManager().callEvent(new FactionsTopGUIOpenEvent(fPlayer, 0));
            return;
        }
        if (arg.equalsIgnoreCase("setvalue")) {
            setValue(sender, args);
            return;
        }
        if (arg.equalsIgnoreCase("progress")) {
            progress(sender, fPlayer, args);
            return;
        }
        // Within this method only save checks a permission node; setvalue checks its own in the
        // helper.
        if (arg.equalsIgnoreCase("save")) {
            if (!sender.hasPermission("beastfactions.top.save")) {
                sendNoPermission(sender);
                return;
            }
            Bukkit.getPluginManager().callEvent(new TopActualProgressSaveEvent());
            StrUtils.sms(sender, commandConfig.getString(path + "saved"));
            return;
        }
        int page;
        try {
            // Zero and negative numbers parse here and are rejected by sendPage.
            page = Integer.parseInt(arg);
        } catch (NumberFormatException e) {
            sendFaction(sender, fPlayer, arg);
            return;
        }
        sendPage(sender, fPlayer, page);
    }

    /**
     * Sends one page. The range passed to getTopPage starts at (page-1)*pageSize and ends at
     * from+pageSize-1, so with size 10 page 2 asks for 10 to 19 and its entries are numbered from
     * 11.
     */
    private void sendPage(CommandSender sender, IFPlayer fPlayer, int page) {
        if (page < 1) {
            sendFormats(sender);
            return;
        }
        IFactionsTop top = BeastFactions.getInstance().getInternalApi().getTop();
        int pageSize = commandConfig.getInt(path + "page-size");
        int from = (page - 1) * pageSize;
        Map<IFaction, ITopEntityColl> entries = top.getTopPage(from, from + pageSize - 1);
        // Counted after getTopPage, which recalculates the top.
        int maxPages = top.getAmountOfPages(pageSize);
        // A page past the last is refused only when at least one page exists; when maxPages is 0
        // any page passes, and the header is sent with whatever entries came back.
        if (page > maxPages && maxPages > 0) {
            sendFormats(sender);
            return;
        }
        String header = commandConfig.getString(path + "header");
        header = StrUtils.replacePlaceholder(header, "{actual_page}", page + "");
        header = StrUtils.replacePlaceholder(header, "{max_pages}", maxPages + "");
        StrUtils.sms(sender, header);
        List<String> hover = commandConfig.getStringList(path + "hover-message");
        String slot = commandConfig.getString(path + "top-slot-format");
        // Numbers are counted from the slice start and follow the map's iteration order, so they
        // match ranks only as far as the returned map keeps rank order.
        int position = from + 1;
        for (Map.Entry<IFaction, ITopEntityColl> entry : entries.entrySet()) {
            TopUtil.sendJsonEntryFromColl(entry.getValue(), hover, slot, fPlayer, entry.getKey(), position);
            position++;
        }
    }

    /**
     * Shows a single faction's entry, numbered by getPositionOfFaction instead of a page position;
     * unknown and default factions get the formats.
     */
    private void sendFaction(CommandSender sender, IFPlayer fPlayer, String name) {
        IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(name);
        if (faction == null || faction.isDefaultFaction()) {
            sendFormats(sender);
            return;
        }
        IFactionsTop top = BeastFactions.getInstance().getInternalApi().getTop();
        List<String> hover = commandConfig.getStringList(path + "hover-message");
        String slot = commandConfig.getString(path + "top-slot-format");
        TopUtil.sendJsonEntryFromColl(top.getEntityColl(faction), hover, slot, fPlayer, faction, top.getPositionOfFaction(faction));
    }

    /**
     * SPAWNER as the third argument selects the spawner form, which needs exactly five arguments;
     * any other name is taken as a block and needs exactly four. Values are parsed as long with no
     * bound, so zero and negatives pass.
     */
    private void setValue(CommandSender sender, String[] args) {
        if (!sender.hasPermission("beastfactions.top.setvalue")) {
            sendNoPermission(sender);
            return;
        }
        if (args.length >= 3 && args[2].equalsIgnoreCase("SPAWNER")) {
            String format = commandConfig.getString(path + "set-price-spawner-format");
            if (args.length != 5) {
                StrUtils.sms(sender, format);
                return;
            }
            EntityType type;
            try {
                // Upper-cased before valueOf, so zombie and Zombie both resolve to ZOMBIE; unknown
                // names become null.
                type = EntityType.valueOf(args[3].toUpperCase());
            } catch (IllegalArgumentException e) {
                type = null;
            }
            // Non-living entity types are rejected together with unknown names.
            if (type == null || !type.isAlive()) {
                StrUtils.sms(sender, commandConfig.getString(path + "not-a-spawner-type"));
                return;
            }
            long value;
            try {
                value = Long.parseLong(args[4]);
            } catch (NumberFormatException e) {
                StrUtils.sms(sender, format);
                return;
            }
            Bukkit.getPluginManager().callEvent(new TopSpawnerItemValueChangeEvent(type, value));
            String message = commandConfig.getString(path + "value-set-to-spawner");
            message = StrUtils.replacePlaceholder(message, "{spawner}", type.toString());
            StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{value}", value + ""));
            return;
        }

        String format = commandConfig.getString(path + "set-price-block-format");
        if (args.length != 4) {
            StrUtils.sms(sender, format);
            return;
        }
        Material material;
        try {
            // Same upper-casing as the spawner form; unknown names echo the typed text in
            // block-not-found.
            material = Material.valueOf(args[2].toUpperCase());
        } catch (IllegalArgumentException e) {
            String message = commandConfig.getString(path + "block-not-found");
            StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{block}", args[2]));
            return;
        }
        // Materials that exist but are not blocks get not-a-material.
        if (!material.isBlock()) {
            StrUtils.sms(sender, commandConfig.getString(path + "not-a-material"));
            return;
        }
        long value;
        try {
            value = Long.parseLong(args[3]);
        } catch (NumberFormatException e) {
            StrUtils.sms(sender, format);
            return;
        }
        // The change is passed on as an event; the confirmation shows the enum constant name, not
        // the text the sender typed.
        Bukkit.getPluginManager().callEvent(new TopBlockItemValueChangeEvent(material, value));
        String message = commandConfig.getString(path + "value-set-to-block");
        message = StrUtils.replacePlaceholder(message, "{block}", material.toString());
        StrUtils.sms(sender, StrUtils.replacePlaceholder(message, "{value}", value + ""));
    }

    /**
     * Records are those of the sender's faction, numbered from 1; a player without a faction has
     * none.
     */
    private void progress(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if (args.length < 3) {
            StrUtils.sms(sender, commandConfig.getString(path + "progress-format"));
            return;
        }
        IBeastFactionsInternalAPI api = BeastFactions.getInstance().getInternalApi();
        IFaction faction = fPlayer.getFaction();
        // snapshots stays null both for a sender without a faction and for a faction with no top
        // progress, and both cases end in a no-records or no-record-available reply.
        List<ITopCollSnapshot> snapshots = null;
        if (fPlayer.hasFaction() && api.hasTopProgress(faction)) {
            snapshots = faction.getProgress().getAllSnapShots();
        }

        // recordlist is matched, ignoring case, before any attempt to parse a number.
        if (args[2].equalsIgnoreCase("recordlist")) {
            if (snapshots == null || snapshots.isEmpty()) {
                StrUtils.sms(sender, commandConfig.getString(path + "no-records"));
                return;
            }
            StrUtils.sms(sender, commandConfig.getString(path + "records-list-header"));
            String format = commandConfig.getString(path + "records-list-format");
            for (int i = 0; i < snapshots.size(); i++) {
                // Shown indexes start at 1, matching the numbers that progress <n> accepts.
                String line = StrUtils.replacePlaceholder(format, "{index}", (i + 1) + "");
                StrUtils.sms(sender, StrUtils.replacePlaceholder(line, "{date}", snapshots.get(i).getDate().toString()));
            }
            return;
        }

        int record;
        try {
            record = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
            StrUtils.sms(sender, commandConfig.getString(path + "progress-format"));
            return;
        }
        // Range check on the 1-based number: with 3 records, 1 to 3 pass and 0 or 4 get
        // no-record-available.
        if (snapshots == null || record < 1 || record > snapshots.size()) {
            StrUtils.sms(sender, commandConfig.getString(path + "no-record-available"));
            return;
        }
        // The number is passed as typed, still 1-based; turning it into a list index is left to
        // the event's listener.
        Bukkit.getPluginManager().callEvent(new SendTopProgressEvent(fPlayer, faction, record));
    }
}
