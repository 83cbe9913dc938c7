/*
 * Runs /f warp and its subcommands for the sender's own faction. The second argument is checked
 * case-insensitively against gui, create, remove or delete, update or set, and list; anything else
 * is taken as a warp name and starts a teleport. Create, remove and update each need their own
 * faction permission and call faction.save() after the change, and create and update also need the
 * sender to stand in his faction's land. A teleport fires its event at once for players who bypass
 * warm-ups, and otherwise starts a WarpWarmUp task that the task manager keys by sender name.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.entity.impl.FactionWarp;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FPlayerTeleportToWarpEvent;
import info.beldaza.beastfactions.factions.gui.event.WarpsGUIOpenEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.struct.FactionPerm;
import info.beldaza.beastfactions.factions.task.WarpWarmUp;
import info.beldaza.beastfactions.factions.task.manager.ITaskManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class WarpSubCommand extends FSubCommand {

    /**
     * Holds the warm-up tasks this command starts, keyed by sender name.
     */
    private ITaskManager taskManager;

    public WarpSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType,
            boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission, ITaskManager taskManager) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.taskManager = taskManager;
        addAlias("warps");
        addAlias("wrp");
    }

    /**
     * Opening is left to listeners of WarpsGUIOpenEvent; the command only fires it.
     */
    private void openGui(IFPlayer player){
        WarpsGUIOpenEvent event = new WarpsGUIOpenEvent(player, 0);
        Bukkit.getPluginManager().callEvent(event);
    }

    private void noWarps(CommandSender sender) {
        String err = commandConfig.getString(path + "no-available-warps");
        StrUtils.sms(sender, err);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer senderFP, String[] args) {
        IFaction faction = senderFP.getFaction();

        // Bare /f warp behaves like /f warp gui: the menu opens only when the faction has at least
        // one warp.
        if (args.length == 1) {
            if (faction.getWarps().isEmpty()) {
                noWarps(sender);
                return;
            }
            openGui(senderFP);
            return;
        }

        String arg = args[1];

        if(arg.equalsIgnoreCase("gui")){
            if (faction.getWarps().isEmpty()) {
                noWarps(sender);
                return;
            }
            openGui(senderFP);
            return;
        }

        // Order of checks: permission, a name argument, no warp of that name yet, then the
        // sender's position in own land.
        if(arg.equalsIgnoreCase("create")){
            if(!senderFP.hasPermission(BeastFactions.getInstance().getInternalApi().getPermission(FactionPerm.CREATEWARPS.name()))){
                sendNoPermission(sender);
                return;
            }
            if(args.length == 2){
                sendFormatsCreate(sender);
                return;
            }
            String name = args[2];
            if(faction.getWarp(name) != null){
                String message = commandConfig.getString(path + "warp-already-exists");
                StrUtils.sms(sender, message);
                return;
            }
            if(!senderFP.isInOwnLand()){
                String message = commandConfig.getString(path + "not-your-faction");
                StrUtils.sms(sender, message);
                return;
            }
            // The new warp stores the sender's current location.
            IFactionWarp warp = new FactionWarp(name, senderFP.getPlayer().getLocation());
            faction.addWarp(warp);
            faction.save();
            String message = commandConfig.getString(path + "warp-created");
            StrUtils.sms(sender, message);
            return;
        }

        // remove and delete are the same action, gated by DELETEWARPS; no land check is made here,
        // so a warp can be deleted from anywhere.
        if(arg.equalsIgnoreCase("remove") || arg.equalsIgnoreCase("delete")){
            if(!senderFP.hasPermission(BeastFactions.getInstance().getInternalApi().getPermission(FactionPerm.DELETEWARPS.name()))){
                sendNoPermission(sender);
                return;
            }
            if(args.length == 2){
                sendFormatsRemove(sender);
                return;
            }
            String name = args[2];
            if(faction.getWarp(name) == null){
                String message = commandConfig.getString(path + "warp-does-not-exist");
                StrUtils.sms(sender, message);
                return;
            }
            // The object passed to removeWarp is built from the name and the sender's current
            // location, not taken from the faction.
            IFactionWarp warp = new FactionWarp(name, senderFP.getPlayer().getLocation());
            faction.removeWarp(warp);
            faction.save();
            String message = commandConfig.getString(path + "warp-removed");
            StrUtils.sms(sender, message);
            return;
        }

        // update and set move an existing warp to where the sender stands, and as with create the
        // sender must be in own land.
        if(arg.equalsIgnoreCase("update") || arg.equalsIgnoreCase("set")){
            if(!senderFP.hasPermission(BeastFactions.getInstance().getInternalApi().getPermission(FactionPerm.UPDATEWARPS.name()))){
                sendNoPermission(sender);
                return;
            }
            if(args.length == 2){
                sendFormatsUpdate(sender);
                return;
            }
            String name = args[2];
            if(faction.getWarp(name) == null) {
                sendNotExists(sender);
                return;
            }
            if(!senderFP.isInOwnLand()){
                String message = commandConfig.getString(path + "not-your-faction");
                StrUtils.sms(sender, message);
                return;
            }
            // The warp is changed in place on the faction's instance, then the faction is saved.
            faction.getWarp(name).setLocation(senderFP.getPlayer().getLocation());
            faction.save();
            String message = commandConfig.getString(path + "warp-updated");
            StrUtils.sms(sender, message);
            return;
        }

        // Prints a header, then one clickable line per warp: clicking runs /f warp <name> and
        // hovering shows its location.
        if(arg.equalsIgnoreCase("list")){
            if (faction.getWarps().isEmpty()) {
                noWarps(sender);
                return;
            }
            StrUtils.sms(sender, " ");
            String header = commandConfig.getString(path + "list-command-header");
            header = StrUtils.replacePlaceholder(header, "{faction_name}", faction.getName());
            StrUtils.sms(sender, header);
            StrUtils.sms(sender, " ");
            List<IFactionWarp> warps = faction.getWarps();
            String format = commandConfig.getString(path + "warp-list-format");
            String hover = commandConfig.getString(path + "text-hover-on-chat");
            // The format and hover templates are read once above and filled per warp.
            for (IFactionWarp warp : warps) {
                String message = StrUtils.replacePlaceholder(format, "{warp_name}", warp.getName());
                String hoverMessage = StrUtils.replacePlaceholder(hover, "{location}", StrUtils.toString(warp.getLocation()));
                String command = "/f warp " + warp.getName();
                StrUtils.sendJson(message, hoverMessage, command, senderFP);
            }
            return;
        }

        // Reached only when the argument matched none of the keywords above, so a warp named like
        // a keyword can't be reached by this path.
        IFactionWarp warp = faction.getWarp(arg);
        if(warp == null) {
            sendNotExists(sender);
            return;
        }

        // Each warp carries its own permission, checked against the sender.
        if(!senderFP.hasPermission(warp.getPermission())){
            sendNoPermission(sender);
            return;
        }

        // Bypassing players teleport at once through the event, skipping both the warm-up and the
        // running-warm-up check.
        if(senderFP.canBypassWarmUps()){
            FPlayerTeleportToWarpEvent event = new FPlayerTeleportToWarpEvent(senderFP, warp);
            Bukkit.getPluginManager().callEvent(event);
            return;
        }

        // One warm-up per sender name: a second request while one runs is refused, not queued or
        // restarted.
        if(taskManager.warmUpTaskExists(sender.getName())){
            String message = commandConfig.getString(path + "warmup-running");
            StrUtils.sms(sender, message);
            return;
        }

        // The warm-up length comes from config, and the same number fills {time} in the starting
        // message.
        int warmUp = commandConfig.getInt(path + "warps-warmup");
        if(taskManager.warmUpTaskExists(sender.getName()))
            taskManager.removeWarmUpTask(sender.getName());
        WarpWarmUp task = new WarpWarmUp(warmUp, BeastFactions.getInstance(), senderFP, warp);
        // The task is registered under the sender's name, which the check above uses on later
        // calls.
        taskManager.addAndStartWarmUpTask(sender.getName(), task);
        String starting = commandConfig.getString(path + "starting-warp-warmup");
        starting = StrUtils.replacePlaceholder(starting, "{time}", warmUp + "");
        StrUtils.sms(sender, starting);

    }

    /**
     * Usage help here lists all three editing formats in place of a single line.
     */
    @Override
    public void sendFormats(CommandSender sender){
        sendFormatsCreate(sender);
        sendFormatsRemove(sender);
        sendFormatsUpdate(sender);
    }

    private void sendNotExists(CommandSender sender) {
        String message = commandConfig.getString(path + "warp-does-not-exist");
        StrUtils.sms(sender, message);
    }

    private void sendFormatsUpdate(CommandSender sender) {
        String message = commandConfig.getString(path + "format-update");
        StrUtils.sms(sender, message);
    }

    private void sendFormatsRemove(CommandSender sender) {
        String message = commandConfig.getString(path + "format-remove");
        StrUtils.sms(sender, message);
    }

    private void sendFormatsCreate(CommandSender sender) {
        String message = commandConfig.getString(path + "format-save");
        StrUtils.sms(sender, message);
    }
}
