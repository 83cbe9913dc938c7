package info.beldaza.beastfactions.factions.entity.impl;

import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IWarpsColl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A faction's warps by name. The map given to the constructor is kept as it is.
 */
public class WarpsColl implements IWarpsColl {

    /**
     * Keys match exactly, case included, unlike getWarpPermission, which compares each warp's own
     * name.
     */
    private HashMap<String, IFactionWarp> warps;

    public WarpsColl(HashMap<String, IFactionWarp> warps) {
        this.warps = warps;
    }

    @Override
    public IFactionWarp get(String name) {
        return warps.get(name);
    }

    @Override
    public void put(String name, IFactionWarp warp) {
        // A warp already under this name is replaced.
        warps.put(name, warp);
    }

    @Override
    public void remove(String name) {
        warps.remove(name);
    }

    @Override
    public HashMap<String, IFactionWarp> getWarps() {
        // The live map; changes made through it change this collection.
        return warps;
    }

    @Override
    public List<IPermission> getPermissions() {
        // One entry per warp, in HashMap order, which is unspecified; warps that share a
        // permission give repeats.
        List<IPermission> permissions = new ArrayList<>();
        for (IFactionWarp warp : warps.values()) {
            permissions.add(warp.getPermission());
        }
        return permissions;
    }

    /**
     * The name is matched ignoring case, as permission names are typed upper-cased; null when there
     * is no warp of that name.
     */
    @Override
    public IPermission getWarpPermission(String warpName) {
        for (IFactionWarp warp : warps.values()) {
            if (warp.getName().equalsIgnoreCase(warpName)) {
                return warp.getPermission();
            }
        }
        return null;
    }
}
