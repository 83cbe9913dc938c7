/*
 * Toggles chunk-border display for the sender. A ToggleSeeChunkEvent is fired first, and a
 * cancelled event ends the command with no message. Otherwise the internal API's seeing-chunk
 * state for this player picks the branch: a player already seeing is removed and told he stopped,
 * and any other is started and told he started.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.ToggleSeeChunkEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Toggles whether the sender sees the limits of the chunk he stands in.
 */
public class SeeChunkCommand extends FSubCommand {

    public SeeChunkCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        IBeastFactionsInternalAPI api = BeastFactions.getInstance().getInternalApi();
        ToggleSeeChunkEvent event = new ToggleSeeChunkEvent(fPlayer);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled())
            return;
        // The state is read after the event, so listeners run while the old state is still in
        // place.
        if (api.isSeeingChunk(fPlayer)) {
            api.removeSeeingChunk(fPlayer);
            StrUtils.sms(sender, commandConfig.getString(path + "stopped-seeing-chunk"));
        } else {
            api.startSeeingChunk(fPlayer);
            StrUtils.sms(sender, commandConfig.getString(path + "started-seeing-chunk"));
        }
    }
}
