/*
 * Builds and prints a faction's info card. With no argument the sender's own faction is used, and
 * he must have one. Otherwise the argument is looked up first as a faction name, then as a player
 * name whose faction is used. Missing and default factions get the does-not-exist message. The
 * card is each line of show-message, filled from the faction's claims, power, money, owner, online
 * count and member names, with the name colour and relation computed from the sender's side.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

/**
 * Shows a faction's details: the sender's own with "/f show", or those of the faction named, or of
 * the named player's faction, with "/f show <faction|player>".
 */
public class ShowSubCommand extends FSubCommand {

    public ShowSubCommand(BeastFactions plugin, IConfig config, IConfig mainConfig, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        IBeastFactionsInternalAPI api = BeastFactions.getInstance().getInternalApi();
        IFaction faction;
        // A sender without a faction can still view other factions, so the no-faction reply only
        // applies when no argument is given.
        if (args.length < 2) {
            if (!fPlayer.hasFaction()) {
                sendNoFaction(sender);
                return;
            }
            faction = fPlayer.getFaction();
        } else {
            // A faction name is tried first, then a player name.
            faction = api.getFactionFromName(args[1]);
            if (faction == null) {
                IFPlayer target = api.getFPlayer(args[1]);
                // A player who has no faction leaves faction null, which ends in the
                // does-not-exist reply below.
                if (target != null && target.hasFaction()) faction = target.getFaction();
            }
            // On this path default factions are refused even when found by name or through a
            // player.
            if (faction == null || faction.isDefaultFaction()) {
                sendFactionDoesNotExist(sender, args[1]);
                return;
            }
        }

        IFaction viewerFaction = fPlayer.getFaction();
        List<String> names = new ArrayList<>();
        for (IFPlayer member : faction.getFPlayers()) {
            names.add(member.getName());
        }
        // Players without a faction see the default relation.
        String relation = fPlayer.hasFaction()
                ? faction.getRelationWith(viewerFaction).getNameWithColor()
                : api.getDefaultRelation().getNameWithColor();

        HashMap<String, String> placeholders = new HashMap<>();
        placeholders.put("faction_name_color_formatted", faction.getNameColorFormattedWithFaction(viewerFaction));
        // The boolean is put in as text, true or false.
        placeholders.put("overclaimeable", faction.canBeOverClaimed() + "");
        // Claims, power and max power joined with slashes, so 12 claims, power 30 and max 50 give
        // 12/30/50.
        placeholders.put("land_pow_maxpow", faction.getAmountOfClaims() + "/" + faction.getPower() + "/" + faction.getMaxPower());
        placeholders.put("faction_money", faction.getMoneyInBank() + "");
        placeholders.put("faction_power", faction.getPower() + "");
        placeholders.put("max_power", faction.getMaxPower() + "");
        placeholders.put("faction_owner", faction.getOwner().getName());
        placeholders.put("faction_claims", faction.getAmountOfClaims() + "");
        placeholders.put("relation_to_you", relation);
        placeholders.put("online_count", faction.getOnlineFPlayers().size() + "");
        // Names appear in the order getFPlayers returns them, separated by a comma and a space.
        placeholders.put("players", String.join(", ", names));

        // Every configured line gets the same placeholder map, so any line may use any key.
        for (String line : commandConfig.getStringList(path + "show-message")) {
            StrUtils.sms(sender, StrUtils.craftMessageWithPlaceHolders(line, placeholders));
        }
    }
}
