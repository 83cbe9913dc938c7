/*
 * Lets a sender claim the chunks of his WorldEdit selection for a faction. The checks run in
 * order: the WorldEdit hook must be loaded, the sender needs the beastfactions.worldedit.claim
 * node, and the selection must exist and be valid. The command then only fires a
 * WorldEditClaimEvent with the target faction and the selected chunks; it claims nothing itself.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.event.WorldEditClaimEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;
import info.beldaza.beastfactions.hook.IWorldEditHook;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class WEClaimSubCommand extends FSubCommand {

    public WEClaimSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType,
            boolean async, boolean mustHaveFaction, boolean mustHavePermission, IPermission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer senderFP, String[] args) {
        // Checked before the permission, so without WorldEdit even a permitted sender sees only
        // the not-installed message.
        if(!BeastFactions.getInstance().getInternalApi().getHookManager().isWorldEditHooked()){
            String err = commandConfig.getString(path + "we-not-installed");
            senderFP.sms(err);
            return;
        }

        if(!sender.hasPermission("beastfactions.worldedit.claim")){
            sendNoPermission(sender);
            return;
        }

        IWorldEditHook worldEditHook = BeastFactions.getInstance().getInternalApi().getHookManager().getWorldEditHook();

        if(worldEditHook.hasSelection(senderFP) && worldEditHook.isValidSelection(senderFP)){
            IFaction faction;
            // No argument targets the sender's own faction; a name targets any faction found under
            // that name, with no further check here.
            if(args.length == 1) {
                faction = senderFP.getFaction();
            } else {
                faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);
                if(faction == null){
                    String err = commandConfig.getString(path + "faction-does-not-exist");
                    senderFP.sms(err);
                    return;
                }
            }

            // The chunk list comes from the hook, for this sender's selection.
            List<IFChunk> chunks = worldEditHook.getSelectedRegionChunks(senderFP);
            WorldEditClaimEvent event = new WorldEditClaimEvent(senderFP, faction, chunks);
            Bukkit.getPluginManager().callEvent(event);
        } else {
            sendInvalidSelection(senderFP);
        }
    }

    /**
     * Shared reply for a missing or invalid selection.
     */
    private void sendInvalidSelection(IFPlayer senderFP) {
        String err = commandConfig.getString(path + "invalid-selection");
        senderFP.sms(err);
    }
}
