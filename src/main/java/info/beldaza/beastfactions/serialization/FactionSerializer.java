/*
 * Converts factions and their parts to and from JSON with Gson. A whole Faction goes as one JSON
 * string under the YAML "data" key. For SQL, each part (warps, home, relations, roles, players)
 * has its own toJson overload and its own column, and fromResultSet reassembles a Faction from
 * those columns. Every method builds a fresh Gson from createFactionsGson, so the YAML and SQL
 * paths use the same adapters. The private helpers ending in FromJson are the read side of the
 * public toJson overloads, each parsing into the concrete class for its part.
 */
package info.beldaza.beastfactions.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IFactionRole;
import info.beldaza.beastfactions.factions.entity.IFactionWarp;
import info.beldaza.beastfactions.factions.entity.IFactionsLocation;
import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.entity.IPermissionsColl;
import info.beldaza.beastfactions.factions.entity.IPlayerColl;
import info.beldaza.beastfactions.factions.entity.IRelationsColl;
import info.beldaza.beastfactions.factions.entity.IRelationsPermissionsColl;
import info.beldaza.beastfactions.factions.entity.IRolesColl;
import info.beldaza.beastfactions.factions.entity.IWarpsColl;
import info.beldaza.beastfactions.factions.entity.impl.Faction;
import info.beldaza.beastfactions.factions.entity.impl.FactionsLocation;
import info.beldaza.beastfactions.factions.entity.impl.PlayerColl;
import info.beldaza.beastfactions.factions.entity.impl.RelationsColl;
import info.beldaza.beastfactions.factions.entity.impl.RolesColl;
import info.beldaza.beastfactions.factions.entity.impl.WarpsColl;

import java.sql.ResultSet;

import org.bukkit.configuration.file.YamlConfiguration;

public class FactionSerializer {

    /**
     * Serializes the concrete Faction, so all its non-transient fields go into one string; the
     * configuration is only changed in memory and the caller must save it.
     */
    public static void serializeFaction(YamlConfiguration configuration, Faction faction) {
        final Gson gson = createFactionsGson();
        final String json = gson.toJson(faction);
        configuration.set("data", json);
    }

    private static Gson createFactionsGson() {
        return new GsonBuilder()
                .registerTypeAdapter(IPermissionsColl.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IFactionWarp.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IPlayerColl.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IRelationsColl.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IRolesColl.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IFactionsLocation.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IFactionRole.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IPermission.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IWarpsColl.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IRelationsPermissionsColl.class, new InterfaceAdapter<>())
                .setPrettyPrinting()
                .create();
    }

    /**
     * Reads into the concrete Faction class; if the "data" key is absent the JSON is null and Gson
     * returns null.
     */
    public static IFaction deserializeFaction(YamlConfiguration configuration) {
        final Gson gson = createFactionsGson();
        final String json = configuration.getString("data");
        return gson.fromJson(json, Faction.class);
    }

    private static PlayerColl getPlayerCollFromJson(String json) {
        final Gson gson = createFactionsGson();
        return gson.fromJson(json, PlayerColl.class);
    }

    /**
     * Java picks the toJson overload from the argument's declared type, so a value typed as
     * IPlayerColl lands here; getPlayerCollFromJson reads this shape back from the players column.
     */
    public static String toJson(IPlayerColl playerColl) {
        final Gson gson = createFactionsGson();
        return gson.toJson(playerColl);
    }

    private static RolesColl getRolesCollFromJson(String json) {
        final Gson gson = createFactionsGson();
        return gson.fromJson(json, RolesColl.class);
    }

    public static String toJson(IRolesColl rolesColl) {
        final Gson gson = createFactionsGson();
        return gson.toJson(rolesColl);
    }

    private static IRelationsColl getRelationsCollFromJson(String json) {
        final Gson gson = createFactionsGson();
        return gson.fromJson(json, RelationsColl.class);
    }

    /**
     * Relations are read back as the RelationsColl class but handed out only as IRelationsColl.
     */
    public static String toJson(IRelationsColl relationsColl) {
        final Gson gson = createFactionsGson();
        return gson.toJson(relationsColl);
    }


    private static FactionsLocation getFactionsLocationFromJson(String json) {
        final Gson gson = createFactionsGson();
        return gson.fromJson(json, FactionsLocation.class);
    }

    public static String toJson(IFactionsLocation factionsLocation) {
        final Gson gson = createFactionsGson();
        return gson.toJson(factionsLocation);
    }


    private static WarpsColl getWarpsCollFromJson(String json) {
        final Gson gson = createFactionsGson();
        return gson.fromJson(json, WarpsColl.class);
    }

    public static String toJson(IWarpsColl warpsColl) {
        final Gson gson = createFactionsGson();
        return gson.toJson(warpsColl);
    }

    /**
     * Reads the current row only, so the caller must position the cursor first. Each JSON column
     * is parsed into its concrete type before any setter runs, so a parse error propagates and no
     * faction is returned. A null column makes its helper return null, which is passed on
     * unchanged to the setter.
     */
    public static IFaction fromResultSet(ResultSet resultSet) throws Exception {

        final IFaction faction = new Faction();
        final String name = resultSet.getString("name");
        final long id = resultSet.getLong("id");
        final String owner = resultSet.getString("owner");
        final WarpsColl warpsColl = getWarpsCollFromJson(resultSet.getString("warps"));
        final FactionsLocation home = getFactionsLocationFromJson(resultSet.getString("home_location"));
        final IRelationsColl relationsColl = getRelationsCollFromJson(resultSet.getString("relations"));
        final RolesColl rolesColl = getRolesCollFromJson(resultSet.getString("custom_roles"));
        final PlayerColl playerColl = getPlayerCollFromJson(resultSet.getString("players"));
        faction.setId(id);
        faction.setName(name);
        faction.setOwner(owner);
        faction.setHome(home);
        faction.setPlayersColl(playerColl);
        faction.setRelationsColl(relationsColl);
        faction.setRolesColl(rolesColl);
        faction.setWarpsColl(warpsColl);
        return faction;
    }
}
