/*
 * Turns relation requests into stored requests, settles them, and applies accepted relations to
 * both factions. A RelationRequestEvent stores a new request. A RelationRequestAbstractEvent
 * removes the request, and when it is an acceptance it first fires a RelationChangeEvent. The
 * change handler writes the relation on both sides, saves both factions and tells each faction's
 * members. A callback event is also answered with a relation looked up by name, or with the
 * default relation.
 */
package info.beldaza.beastfactions.factions.listener.impl;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;
import info.beldaza.beastfactions.factions.entity.impl.RelationRequest;
import info.beldaza.beastfactions.factions.event.RelationChangeEvent;
import info.beldaza.beastfactions.factions.event.RelationRequestAbstractEvent;
import info.beldaza.beastfactions.factions.event.RelationRequestAcceptedEvent;
import info.beldaza.beastfactions.factions.event.RelationRequestEvent;
import info.beldaza.beastfactions.factions.event.callback.GetRelationCallBackEvent;
import info.beldaza.beastfactions.factions.relation.IRelationManager;
import info.beldaza.beastfactions.factions.util.BroadcastUtil;
import info.beldaza.beastfactions.injection.annotations.LangConfig;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import utils.StrUtils;

@Singleton
public class RelationsListener implements Listener {
    private final IRelationManager relationManager;
    private final IConfig langConfig;

    @Inject
    public RelationsListener(BeastFactions plugin, IRelationManager relationManager, @LangConfig IConfig langConfig) {
        this.relationManager = relationManager;
        this.langConfig = langConfig;

        Bukkit.getPluginManager().registerEvents(this,plugin);
    }

    @EventHandler
    public void onRelationRequest(RelationRequestEvent event) {
        if (event.isCancelled())
            return;

        IFPlayer trigger = event.getTriggerPlayer();
        IFaction target = event.getTarget();
        IFaction sender = event.getSender();
        IRelation requestedRelation = event.getRequestedRelation();

        // The triggering player is stored with the request, together with both factions and the
        // requested relation.
        IRelationRequest request = new RelationRequest(sender, target, trigger, requestedRelation);
        relationManager.addRelationRequest(request);
    }

    @EventHandler
    public void onRelationRequest(RelationRequestAbstractEvent event) {
        if (event.isCancelled())
            return;

        IRelationRequest request = event.getRelationRequest();

        IFPlayer accepter = event.getfPlayer();
        IFaction target = request.getTarget();
        IFaction sender = request.getSender();

        IRelation relation = request.getRequestedRelation();

        // An acceptance is turned into a RelationChangeEvent so other listeners, onRelationChange
        // among them, can apply or veto it; if that event is cancelled the method returns early
        // and the request stays stored.
        if (event instanceof RelationRequestAcceptedEvent) {
            RelationChangeEvent changeEvent = new RelationChangeEvent(accepter, sender, target, relation);
            Bukkit.getPluginManager().callEvent(changeEvent);
            if (changeEvent.isCancelled())
                return;
        }

        // Para ambos casos es importante remover la request
        relationManager.removeRelationRequest(sender, target);
    }

    @EventHandler
    public void onRelationChange(RelationChangeEvent event) {
        if (event.isCancelled())
            return;

        IFaction target = event.getTarget();
        IFaction sender = event.getSender();
        IRelation relation = event.getRelation();

        // Set on both sides so each faction holds the same relation toward the other, and both
        // factions are saved right after.
        target.setRelation(relation,sender);
        sender.setRelation(relation,target);

        sender.save();
        target.save();

        // Sender broadcast
        YamlConfiguration configuration = langConfig.getConfig();

        // Both factions get the same message key; only faction_name differs, and it names the
        // other faction in each message.
        String messageToSender = configuration.getString("Commands.Faction-relation-Command.relation-accepted");
        HashMap<String,String> placeholders = new HashMap<>();
        // The relation's colour is put in front of both the relation name and the other faction's
        // name.
        placeholders.put("relation", relation.getColour() + relation.getName());
        placeholders.put("faction_name", relation.getColour() + target.getName());
        messageToSender = StrUtils.craftMessageWithPlaceHolders(messageToSender, placeholders);

        BroadcastUtil.broadcastToFactionMembersExcept(sender, null, messageToSender);

        // Target broadcast
        String messageToTarget = configuration.getString("Commands.Faction-relation-Command.relation-accepted");
        HashMap<String,String> placeholdersTarget = new HashMap<>();
        placeholdersTarget.put("relation", relation.getColour() + relation.getName());
        placeholdersTarget.put("faction_name", relation.getColour() + sender.getName());
        messageToTarget = StrUtils.craftMessageWithPlaceHolders(messageToTarget, placeholdersTarget);

        BroadcastUtil.broadcastToFactionMembersExcept(target, null, messageToTarget);
    }

    @EventHandler
    public void getRelationCallBack(GetRelationCallBackEvent event) {
        boolean def = event.isDefRelation();
        String name = event.getName();

        // The default flag takes precedence: when it is set, the name is ignored.
        if (def)
            event.setRelation(relationManager.getDefaultRelation());
        else
            event.setRelation(relationManager.getByName(name));
    }

}
