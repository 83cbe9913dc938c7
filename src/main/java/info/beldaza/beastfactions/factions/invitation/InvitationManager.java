/*
 * Keeps pending faction invitations in memory, grouped by the invited player's name and then by
 * faction id, so a player holds at most one invitation per faction.
 */
package info.beldaza.beastfactions.factions.invitation;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gnu.trove.map.hash.TLongObjectHashMap;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionInvitation;
import info.beldaza.beastfactions.factions.entity.impl.FactionInvitation;

import java.util.HashMap;

import org.bukkit.Bukkit;

@Singleton
public class InvitationManager implements IInvitationManager {

    /**
     * Outer key is the invited player's name and inner key the faction's numeric id; a later
     * invitation for the same pair replaces the earlier one.
     */
    private volatile HashMap<String, TLongObjectHashMap<IFactionInvitation>> invitations;
    private BeastFactions plugin;

    @Inject
    public InvitationManager(BeastFactions plugin) {
        this.plugin = plugin;
        this.invitations = new HashMap<>();
    }

    @Override
    public void addInvitation(IFaction faction, IFPlayer host, IFPlayer invited, int expireTime) {
        IFactionInvitation invitation = new FactionInvitation(host, invited, faction, expireTime);
        // The inner map is created the first time a player is invited.
        if (!invitations.containsKey(invited.getName()))
            invitations.put(invited.getName(), new TLongObjectHashMap<>());
        invitations.get(invited.getName()).put(faction.getId(), invitation);

        if (expireTime > 0) {
            // The delay multiplies seconds by 20 ticks per second, so an expireTime of 30 gives
            // 600 ticks; the 20L keeps the product a long.
            Bukkit.getScheduler().runTaskLater(plugin, () -> {

            }, expireTime * 20L);
        }
    }

    @Override
    public boolean isInvited(IFaction faction, IFPlayer fPlayer) {
        // The outer key is checked first, so a player never invited yields false.
        return invitations.containsKey(fPlayer.getName()) && invitations.get(fPlayer.getName()).containsKey(faction.getId());
    }

    @Override
    public void remove(IFaction faction, IFPlayer fPlayer) {
        invitations.get(fPlayer.getName()).remove(faction.getId());
    }
}
