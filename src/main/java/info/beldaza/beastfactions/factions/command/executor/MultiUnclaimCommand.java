/*
 * Checks a radius and an optional faction name, then fires a MultiUnClaimEvent around the player's
 * current chunk for listeners to handle. Without a name, the target is the player's own faction,
 * and the player must have one. With a name, the sender needs an extra node permission. No start
 * message is sent, and the event's cancelled state is not read here.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.MultiUnClaimEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class MultiUnclaimCommand extends FSubCommand {

    private final IConfig mainConfig;

    public MultiUnclaimCommand(final BeastFactions plugin, final IConfig config, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final Permission permission, IConfig mainConfig) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.mainConfig = mainConfig;
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if (args.length < 2) {
            sendFormats(sender);return;
        }
        // The faction requirement is checked only when no target name is given, because a named
        // target replaces the own faction below.
        if(args.length == 2) {
            if (!fPlayer.hasFaction()) {
                sendNoFaction(sender);return;
            }
        }

        int radius;

        try {
            radius = Integer.parseInt(args[1]);
        } catch (NumberFormatException ignored) {
            sendFormats(sender);return;
        }
        // Uses the same two-stage limit as multi-claim: the configured maximum first, then a fixed
        // ceiling of 100, each with its own message.
        int maxRadius = mainConfig.getConfig().getInt("Multi-Claim-Settings.max-multiclaim-radius");
        if (radius > maxRadius) {
            String err = commandConfig.getString(path + "max-radius-exceeded");
            err = StrUtils.replacePlaceholder(err, "{max_radius}", maxRadius+"");
            fPlayer.sms(err);return;
        }
        if(radius > 100) {
            String err = commandConfig.getString(path + "multiunclaim-cancelled-for-safety");
            fPlayer.sms(err);return;
        }

        // Defaults to the player's own faction. It is overwritten when a third argument names
        // another faction; any arguments after the third are not read.
        IFaction target = fPlayer.getFaction();

        if(args.length > 2) {
            if(!sender.hasPermission("beastfactions.multiunclaim.others")) {
                sendNoPermission(sender);return;
            }
            target = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[2]);
            if(target == null) {
                sendFactionDoesNotExist(sender, args[2]);return;
            }
        }

        // The chunk comes from the Bukkit player's location here, while multi-claim uses the
        // wrapped location.
        MultiUnClaimEvent event = new MultiUnClaimEvent(fPlayer, fPlayer.getPlayer().getLocation().getChunk(), radius, target);
        Bukkit.getPluginManager().callEvent(event);
    }
}
