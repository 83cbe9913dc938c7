package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class UnclaimAllSubCommand extends FSubCommand {

    /**
     * Per player, the id of the faction his pending confirmation is for and the task that clears it.
     */
    private final Map<UUID, Long> confirmingFaction = new ConcurrentHashMap<>();
    private final Map<UUID, Integer> clearTasks = new ConcurrentHashMap<>();

    public UnclaimAllSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType,
            boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    /**
     * Two-step confirmation. The first call arms a flag on the player and sends a clickable button
     * that reruns the command. The second call for the same faction while the flag is set performs
     * the unclaim; a call for another faction arms the flag for that one instead. Returns
     * 2 when only armed, 1 when unclaimAllLand reports failure, and 0 when land was unclaimed.
     */
    private int unclaimAll(IFPlayer senderFP, IFaction faction, boolean others){
        UUID uuid = senderFP.getUuid();
        if(!senderFP.isUnclaimingAll() || !Long.valueOf(faction.getId()).equals(confirmingFaction.get(uuid))){
            senderFP.startUnclaimingAll();
            confirmingFaction.put(uuid, faction.getId());
            // The button's command must match the form the player typed, so the /f unclaimall
            // rerun carries the faction name only when targeting others.
            String message = commandConfig.getString(path + "confirm-button");
            if(!others)
                StrUtils.sendJson(message, "", "/f unclaimall", senderFP);
            else
                StrUtils.sendJson(message, "", "/f unclaimall " + faction.getName(), senderFP);
            // 400 ticks is about 20 seconds at 20 ticks per second. After that the flag is cleared
            // and a later /f unclaimall asks for confirmation again. A new arming or a confirmation
            // cancels the clear still pending, so that it cannot end a later arming early.
            Integer pending = clearTasks.put(uuid, Bukkit.getScheduler().runTaskLaterAsynchronously(
                    BeastFactions.getInstance(), senderFP::stopUnclaimingAll, 400L).getTaskId());
            if (pending != null)
                Bukkit.getScheduler().cancelTask(pending);
            return 2;
        } else {
            // The flag is cleared before unclaiming, so every confirmed unclaim needs a fresh
            // confirmation next time.
            senderFP.stopUnclaimingAll();
            Bukkit.getScheduler().cancelTask(clearTasks.remove(uuid));
            if (!faction.unclaimAllLand())
                return 1;
        }
        return 0;
    }

    @Override
    public void execute(CommandSender sender, IFPlayer senderFP, String[] args) {
        //f unclaimall Faction_Name
        if(args.length == 2){
            if(!sender.hasPermission("beastfactions.unclaim.others")){
                sendNoPermission(sender);
                return;
            }
            IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
            if(faction == null){
                sendFactionDoesNotExist(sender, args[1]);
                return;
            }
            // The broadcast goes to the sender's own faction, not the target faction. It is sent
            // only once the confirmed unclaim succeeded.
            int result = unclaimAll(senderFP, faction, true);
            if(result == 0){
                String message = commandConfig.getString(path + "unclaimed-all-land-others");
                message = StrUtils.replacePlaceholder(message, "{faction_name}", faction.getName());
                BroadcastUtil.broadcastToFactionMembersExcept(senderFP.getFaction(), null, message);
            }
            return;
        }

        // This check is reached only when args.length is not 2, so the others form skips it.
        if(!senderFP.hasFaction()) {
            sendNoFaction(sender);
            return;
        }

        int result = unclaimAll(senderFP, senderFP.getFaction(), false);
        if(result == 0){
            String message = commandConfig.getString(path + "unclaimed-all-land");
            BroadcastUtil.broadcastToFactionMembersExcept(senderFP.getFaction(), null, message);
        }

    }

}
