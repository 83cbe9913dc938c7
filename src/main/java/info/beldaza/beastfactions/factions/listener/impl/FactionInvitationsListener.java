/*
 * Turns invitation events into changes. A sent invitation is stored in the invitation manager and
 * a cancelled one is removed. An accepted one fires a FactionJoinEvent and then removes the
 * invitation. The join handler adds the player to the faction, gives the default role, saves both
 * sides and may announce the join to the other members.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.event.FactionJoinEvent;
import info.beldaza.beastfactions.factions.event.InvitationAcceptedEvent;
import info.beldaza.beastfactions.factions.event.InvitationCancelledEvent;
import info.beldaza.beastfactions.factions.event.InvitationSentEvent;
import info.beldaza.beastfactions.factions.invitation.IInvitationManager;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import utils.StrUtils;

@Singleton
public class FactionInvitationsListener implements Listener {

    private final IInvitationManager invitationManager;
    private final IConfig config;

    @Inject
    public FactionInvitationsListener(BeastFactions plugin, IInvitationManager invitationManager, @MainConfiguration IConfig config) {
        this.invitationManager = invitationManager;
        this.config = config;
        Bukkit.getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerInvitedEvent(InvitationSentEvent event) {
        IFPlayer invited = event.getInvited();
        IFPlayer host = event.getSender();
        IFaction faction = event.getFaction();

        // The event's expire time is passed on unchanged, in the seconds the manager expects.
        invitationManager.addInvitation(faction, host, invited, event.getExpireTime());
    }

    @EventHandler
    public void onInvitationCancel(InvitationCancelledEvent event) {
        IFPlayer invited = event.getInvited();
        IFaction faction = event.getFaction();

        invitationManager.remove(faction, invited);
    }

    @EventHandler
    public void onInvitationAccept(InvitationAcceptedEvent event) {
        IFPlayer invited = event.getInvited();
        IFaction faction = event.getFaction();

        // callEvent runs the join handlers, onFactionJoin included, before returning, so the
        // invitation is still recorded while they run and is removed only afterwards.
        Bukkit.getPluginManager().callEvent(new FactionJoinEvent(invited.getPlayer(), invited, faction));
        invitationManager.remove(faction, invited);
    }

    @EventHandler
    public void onFactionJoin(FactionJoinEvent event) {
        IFaction faction = event.getFaction();
        IFPlayer fplayer = event.getfPlayer();

        // The faction's member list and the player's faction id and role are both updated and each
        // side is saved, keeping the two records in step.
        faction.addFPlayer(fplayer);
        faction.save();
        fplayer.setFactionId(faction.getId());
        fplayer.setRole(faction.getDefaultFactionRole());
        fplayer.save();

        // The broadcast depends on a config flag; the joiner is excluded, and {player_name} is
        // replaced with the joiner's name.
        if (config.getConfig().getBoolean("Configuration.Messages.broadcast-player-join-to-members")) {
            String message = config.getConfig().getString("Configuration.Messages.broadcast-join-message");
            message = StrUtils.replacePlaceholder(message, "{player_name}", fplayer.getName());
            BroadcastUtil.broadcastToFactionMembersExcept(faction, fplayer, message);
        }


    }

}
