package info.beldaza.beastfactions.factions.entity;

import java.util.HashMap;
import java.util.List;

/**
 * Warps are keyed by name, and each warp also has its own permission, looked up by that name.
 */
public interface IWarpsColl {

    /**
     * Get a specific warp
     * @param name Name of warp
     * @return The warp of the requested name
     */
    IFactionWarp get(String name);

    /**
     * Put a warp in the bundled warp map
     * @param name Name of the warp
     * @param warp Warp object
     */
    void put(String name, IFactionWarp warp);

    /**
     * Remove a warp from the bundled warp map
     * @param name Name of the warp
     */
    void remove(String name);

    /**
     * Get all warps that this faction currently has
     * @return All warps this faction currently has
     */
    HashMap<String, IFactionWarp> getWarps();

    /**
     * Get all warp permissions
     * @return All permissions for each warp
     */
    List<IPermission> getPermissions();

    /**
     * Get the warp permission object of the requested warp
     * @param warpName Warp to get for
     * @return The permission of this warp
     */
    IPermission getWarpPermission(String warpName);

}
