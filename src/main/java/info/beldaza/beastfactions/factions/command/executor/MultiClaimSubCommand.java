/*
 * Checks a radius and an optional target faction name, then fires a MultiClaimEvent centred on the
 * player's current chunk. Listeners handle the event. The command announces the start only when
 * the event comes back uncancelled. It accepts two or three arguments: the radius, then optionally
 * a faction name, which needs an extra node permission. The radius must pass both the configured
 * maximum and a fixed ceiling of 100.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.MultiClaimEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class MultiClaimSubCommand extends FSubCommand {

    private final IConfig mainConfig;

    public MultiClaimSubCommand(final BeastFactions plugin, final IConfig config, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final Permission permission, IConfig mainConfig) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        this.mainConfig = mainConfig;
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if (args.length < 2 || args.length > 3) {
            sendFormats(sender);return;
        }

        // A third argument means claiming for the named faction instead of the player's own.
        boolean claimForOthers = args.length == 3;

        int radius;

        try {
            radius = Integer.parseInt(args[1]);
        } catch (NumberFormatException ignored) {
            sendFormats(sender);return;
        }
        // The configured limit is checked first. With a config value of 150, a radius of 120
        // passes it and is then stopped by the fixed ceiling below, with a different message.
        int maxRadius = mainConfig.getConfig().getInt("Multi-Claim-Settings.max-multiclaim-radius");
        if (radius > maxRadius) {
            String err = commandConfig.getString(path + "max-radius-exceeded");
            err = StrUtils.replacePlaceholder(err, "{max_radius}", maxRadius+"");
            fPlayer.sms(err);
            return;
        }
        // This ceiling applies even when the configured maximum is higher.
        if(radius > 100) {
            String err = commandConfig.getString(path + "multiclaim-cancelled-for-safety");
            fPlayer.sms(err);return;
        }

        IFaction faction;

        if (claimForOthers) {
            if(!sender.hasPermission("beastfactions.multiclaim.others")) {
                sendNoPermission(sender);return;
            }
            String factionName = args[2];
            faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(factionName);
            if(faction == null) {
                sendFactionDoesNotExist(sender, factionName);return;
            }
        } else {
            if (!fPlayer.hasFaction()) {
                sendNoFaction(sender);return;
            }
            faction = fPlayer.getFaction();
        }
        MultiClaimEvent event = new MultiClaimEvent(fPlayer, fPlayer.getLocation().getLocation().getChunk(), radius, faction);
        Bukkit.getPluginManager().callEvent(event);
        // A cancelled event returns with no reply from this command.
        if(event.isCancelled()) return;
        this.sendMultiClaimStarted(fPlayer);
    }

    private void sendMultiClaimStarted(IFPlayer fPlayer) {
        final String msg = commandConfig.getString(path + "multi-claim-started");
        fPlayer.sms(msg);
    }
}
