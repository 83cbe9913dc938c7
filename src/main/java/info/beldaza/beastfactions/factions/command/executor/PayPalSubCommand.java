/*
 * Shows or sets a faction's PayPal text. With no further argument it shows the value for the
 * player's own faction. With "set" and a value, the faction owner stores it and the faction is
 * saved. With any other word, that word is looked up as a faction name and its value is shown.
 * Every value shown goes through sendPaypal, which puts the faction name and the value into one
 * format message.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class PayPalSubCommand extends FSubCommand {

    public PayPalSubCommand(final BeastFactions plugin, final IConfig config, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final IPermission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
        // Registers "pp" as a shorter name for this subcommand.
        this.addAlias("pp");
    }

    @SuppressWarnings("all")
    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if(args.length == 1) {
            if (!fPlayer.hasFaction()) {
                sendNoFaction(sender);return;
            }
            IFaction faction = fPlayer.getFaction();

            // check if paypal is set
            String paypal = faction.getPayPal();
            // An unset value on the player's own faction shows the usage. An unset value on a
            // named faction gets the paypal-not-set message below.
            if (paypal == null) {
                sendFormats(sender);return;
            }
            sendPaypal(faction, fPlayer, paypal);return;
        }

        if(args[1].equalsIgnoreCase("set")) {
            // Exactly three arguments are needed, so the value is one word, stored as given.
            if(args.length != 3) {
                sendFormats(sender);return;
            }

            // Only the faction owner passes; any other rank gets the no-permission reply.
            if (!fPlayer.isOwner()) {
                // only owners are able to set the paypal
                sendNoPermission(sender);return;
            }

            IFaction faction = fPlayer.getFaction();

            String paypal = args[2];

            faction.setPayPal(paypal);
            faction.save();

            // feedback
            String msg = commandConfig.getString(path + "paypal-set");
            msg = StrUtils.replacePlaceholder(msg, "{paypal}", paypal);
            fPlayer.sms(msg);return;
        }

        // show the paypal of the named faction

        IFaction faction = BeastFactions.getInstance().getInternalApi().getFactionFromName(args[1]);

        // A word other than "set" that matches no faction, including a misspelling such as "sett",
        // gets the faction-does-not-exist reply.
        if(faction == null) {
            sendFactionDoesNotExist(sender, args[1]);
            return;
        }

        String paypal = faction.getPayPal();
        if (paypal != null) {
            sendPaypal(faction, fPlayer, paypal);return;
        }

        String err = commandConfig.getString(path + "paypal-not-set");
        fPlayer.sms(err);
    }

    private void sendPaypal(IFaction faction, IFPlayer player, String paypal) {
        String msg = commandConfig.getString(path + "format-message");
        // The faction name is colored relative to the viewer's own faction.
        msg = StrUtils.replacePlaceholder(msg, "{faction_name_color_formatted}", faction.getNameColorFormattedWithFaction(player.getFaction()));
        msg = StrUtils.replacePlaceholder(msg, "{paypal}", paypal);
        player.sms(msg);
    }
}
