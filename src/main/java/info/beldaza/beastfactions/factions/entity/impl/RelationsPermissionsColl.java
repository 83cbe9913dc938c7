/*
 * Maps each relation name to a list of permission names. add, remove and hasPermission all look up
 * the list under relation.getName() and match on permission.getName(). getPermissionsOfRelation
 * turns the stored names back into fresh Permission objects.
 */
package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IRelation;
import info.beldaza.beastfactions.factions.entity.IRelationsPermissionsColl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The permissions a faction grants to each relation, kept as permission names under the relation
 * name, so they are compared by name.
 */
public class RelationsPermissionsColl implements IRelationsPermissionsColl {

    private static final long serialVersionUID = 1L;

    private HashMap<String, List<String>> permissions = new HashMap<>();

    public RelationsPermissionsColl() {}

    @Override
    public void add(IRelation relation, IPermission permission) {
        // The list is created with the first permission for a relation, and the contains check
        // keeps each name once per relation.
        List<String> names = permissions.computeIfAbsent(relation.getName(), k -> new ArrayList<>());
        if (!names.contains(permission.getName()))
            names.add(permission.getName());
    }

    @Override
    public void remove(IRelation relation, IPermission permission) {
        List<String> names = permissions.get(relation.getName());
        // A relation with no entry is left alone; removing its last permission leaves an empty
        // list under its name.
        if (names != null)
            names.remove(permission.getName());
    }

    @Override
    public boolean hasPermission(IRelation relation, IPermission permission) {
        List<String> names = permissions.get(relation.getName());
        return names != null && names.contains(permission.getName());
    }

    @Override
    public List<IPermission> getPermissionsOfRelation(IRelation relation) {
        List<IPermission> list = new ArrayList<>();
        // An unknown relation yields an empty list instead of null.
        for (String name : permissions.getOrDefault(relation.getName(), new ArrayList<>())) {
            list.add(new Permission(name));
        }
        return list;
    }
}
