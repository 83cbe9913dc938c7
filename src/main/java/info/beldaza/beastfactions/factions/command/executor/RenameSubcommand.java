/*
 * Handles the rename subcommand. It refuses a name already used by a faction, then fires a
 * FactionNameChangeEvent for the sender's faction. Unless a listener cancels that event, it
 * confirms the new name to the sender through sendRenamed.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.FactionNameChangeEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

import utils.StrUtils;

public class RenameSubcommand extends FSubCommand {


    public RenameSubcommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // Only args[1] is taken as the new name; further words are ignored, so a name can't
        // contain spaces.
        if(args.length < 2) {
            sendFormats(sender);
            return;
        }
        String newName = args[1];
        // A faction found under the new name blocks the rename before any event is fired.
        IFaction match = BeastFactions.getInstance().getInternalApi().getFactionFromName(newName);
        if(match != null) {
            String err = commandConfig.getString(path + "faction-already-exists");
            err = StrUtils.replacePlaceholder(err, "{faction_name}", newName);
            fPlayer.sms(err);
            return;
        }
        FactionNameChangeEvent event = new FactionNameChangeEvent(fPlayer.getFaction(), newName);
        Bukkit.getPluginManager().callEvent(event);
        // A cancelled event ends the command silently, without the confirmation.
        if(event.isCancelled()) {
            return;
        }
        String mess = commandConfig.getString(path + "faction-renamed");
        mess = StrUtils.replacePlaceholder(mess, "{faction_name}", newName);
        sendRenamed(fPlayer, mess);
    }

    /**
     * Tells the sender the new name.
     */
    protected void sendRenamed(IFPlayer fPlayer, String message) {
        fPlayer.sms(message);
    }
}
