/*
 * Starts a data migration between SQL and YAML storage by firing a DataMigrationEvent. Before that
 * it checks a node permission and that at most one player is online. In SQL mode it also checks
 * that the database answers. The message announces the direction: SQL mode announces conversion to
 * YAML, and any other mode announces conversion to SQL. The command itself only announces the move
 * and fires the event.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.event.DataMigrationEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class MigrateSubCommand extends FSubCommand {

    public MigrateSubCommand(final BeastFactions plugin, final IConfig config, final FCommandType commandType, final boolean async, final boolean mustHaveFaction, final boolean mustHavePermission, final IPermission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        if (!sender.hasPermission("beastfactions.migrate")) {
            sendNoPermission(sender);return;
        }
        // More than one online player rejects the run. A count of 1, such as the issuing player
        // alone, passes.
        if(Bukkit.getServer().getOnlinePlayers().size() > 1) {
            String err = commandConfig.getString(path + "server-must-be-empty");
            fPlayer.sms(err);return;
        }
        String messageProcess;
        // The database check runs only when moving away from SQL mode. Switching to SQL does not
        // test the connection here.
        if(plugin.isOnSqlMode()) {
            if(!BeastFactions.getInstance().getInternalApi().checkMysql()) {
                String err = commandConfig.getString(path + "cant-connect-to-database");
                fPlayer.sms(err);return;
            } else {
                messageProcess = commandConfig.getString(path + "convert-data-to-yml");
            }
        } else {
            messageProcess = commandConfig.getString(path + "converting-data-to-sql");
        }
        fPlayer.sms(messageProcess);
        Bukkit.getPluginManager().callEvent(new DataMigrationEvent());
    }
}
