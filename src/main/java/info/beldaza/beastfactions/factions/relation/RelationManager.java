package info.beldaza.beastfactions.factions.relation;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.factions.chat.IChatModeManager;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.IRelationRequest;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/**
 * The relations named in the main config, in the order they are written there, and the relation
 * requests waiting for an answer (kept in memory only).
 */
@Singleton
public class RelationManager implements IRelationManager {

    /**
     * Keyed by the lower-cased name, so a name typed in any case is found.
     */
    private final LinkedHashMap<String, IRelation> relations = new LinkedHashMap<>();
    private final List<IRelationRequest> requests = new ArrayList<>();

    @Inject
    public RelationManager(@MainConfiguration IConfig mainConfig, IChatModeManager chatModeManager) {
        // getConfigurationSection takes the path without the trailing dot:
        // "...default-faction-relations".
        String path = Relation.RELATIONS_PATH.substring(0, Relation.RELATIONS_PATH.length() - 1);
        ConfigurationSection section = mainConfig.getConfig().getConfigurationSection(path);
        // Without the section there are no relations, and getDefaultRelation and getOwnRelation
        // return null.
        if (section != null) {
            // getKeys(false) gives only the direct children, which are the relation names.
            for (String name : section.getKeys(false)) {
                // Two names differing only in case share a key. The later Relation replaces the
                // earlier but keeps its place in the order.
                relations.put(name.toLowerCase(), new Relation(name, mainConfig, chatModeManager));
            }
        }
    }

    @Override
    public IRelation getByName(String name) {
        // name must not be null, as toLowerCase is called on it.
        return relations.get(name.toLowerCase());
    }

    /**
     * The first relation marked default-relation, or null when none is.
     */
    @Override
    public IRelation getDefaultRelation() {
        for (IRelation relation : relations.values()) {
            // Read from the config on each call, so a reload can change which relation is default.
            if (relation.isDefaultRelation()) {
                return relation;
            }
        }
        return null;
    }

    /**
     * The first relation marked is-own-faction-relation, or null when none is.
     */
    @Override
    public IRelation getOwnRelation() {
        for (IRelation relation : relations.values()) {
            if (relation.isOwnFactionRelation()) {
                return relation;
            }
        }
        return null;
    }

    @Override
    public Collection<IRelation> getRelations() {
        // A view of the map, not a copy.
        return relations.values();
    }

    @Override
    public HashMap<String, List<Long>> serializeRelations() {
        HashMap<String, List<Long>> serialized = new HashMap<>();
        for (IRelation relation : relations.values()) {
            // Keyed by the name as written in the config, not lower-cased like the relations map.
            serialized.put(relation.getName(), new ArrayList<>());
        }
        return serialized;
    }

    @Override
    public void addRelationRequest(IRelationRequest request) {
        // No duplicate check. A second request of the same pair is kept too; getRelationRequest
        // returns the first, removeRelationRequest removes both.
        requests.add(request);
    }

    @Override
    public boolean requestExists(IFaction sender, IFaction target) {
        return getRelationRequest(sender, target) != null;
    }

    /**
     * The request the sender faction made to the target faction, or null when there is none.
     */
    @Override
    public IRelationRequest getRelationRequest(IFaction sender, IFaction target) {
        for (IRelationRequest request : requests) {
            // Factions are matched by id, not by object.
            if (request.getSender().getId() == sender.getId() && request.getTarget().getId() == target.getId()) {
                return request;
            }
        }
        return null;
    }

    @Override
    public void removeRelationRequest(IFaction sender, IFaction target) {
        requests.removeIf(request -> request.getSender().getId() == sender.getId() && request.getTarget().getId() == target.getId());
    }

}
