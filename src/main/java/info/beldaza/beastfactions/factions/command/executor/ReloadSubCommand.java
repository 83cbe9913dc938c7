/*
 * Handles the reload subcommand. After a Bukkit permission check, it only fires a
 * PluginReloadEvent, leaving the reload itself to whatever listens for that event.
 */
package info.beldaza.beastfactions.factions.command.executor;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.impl.Permission;
import info.beldaza.beastfactions.factions.event.PluginReloadEvent;
import info.beldaza.beastfactions.factions.struct.FCommandType;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class ReloadSubCommand extends FSubCommand {


    public ReloadSubCommand(BeastFactions plugin, IConfig config, FCommandType commandType, boolean async, boolean mustHaveFaction, boolean mustHavePermission, Permission permission) {
        super(plugin, config, commandType, async, mustHaveFaction, mustHavePermission, permission);
    }

    @Override
    public void execute(CommandSender sender, IFPlayer fPlayer, String[] args) {
        // Checks the node beastfactions.admin.reload on the Bukkit player. This is separate from
        // the faction Permission passed to the constructor.
        if(!fPlayer.getPlayer().hasPermission("beastfactions.admin.reload")) {
            sendNoPermission(sender);
            return;
        }
        Bukkit.getPluginManager().callEvent(new PluginReloadEvent());
    }
}
