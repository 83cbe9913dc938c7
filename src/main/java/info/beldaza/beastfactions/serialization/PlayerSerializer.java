/*
 * Converts faction players to and from JSON with Gson. A whole FPlayer is stored as a string under
 * the YAML "data" key; for SQL, a player is plain columns plus a permissions column holding JSON.
 * Every method builds a fresh Gson with adapters for the IChatMode and IPermissionsColl interface
 * types.
 */
package info.beldaza.beastfactions.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.beldaza.beastfactions.factions.entity.IChatMode;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IPermissionsColl;
import info.beldaza.beastfactions.factions.entity.impl.FPlayer;
import info.beldaza.beastfactions.factions.entity.impl.PermissionsColl;

import java.sql.ResultSet;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

public class PlayerSerializer {


    public static void serializeFPlayer(YamlConfiguration configuration, FPlayer fPlayer) {
        final Gson gson = buildGson();
        final String json = gson.toJson(fPlayer);
        configuration.set("data", json);
    }

    private static Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(IChatMode.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IPermissionsColl.class, new InterfaceAdapter<>())
                .setPrettyPrinting()
                .create();
    }

    /**
     * A missing "data" key gives null JSON, and Gson then returns null.
     */
    public static IFPlayer deserializeFPlayer(YamlConfiguration configuration) {
        final Gson gson = buildGson();
        final String json = configuration.getString("data");
        return gson.fromJson(json, FPlayer.class);
    }

    /**
     * Only the permissions collection is written here; deserializePermissions reads it back as
     * PermissionsColl.
     */
    public static String serializePermissions(IFPlayer fPlayer) {
        final Gson gson = buildGson();
        return gson.toJson(fPlayer.getPermissionsColl());
    }

    public static PermissionsColl deserializePermissions(String json) {
        final Gson gson = buildGson();
        return gson.fromJson(json, PermissionsColl.class);
    }

    /**
     * Unlike the other serializers, this advances the cursor itself and returns null when no row
     * is left, so a caller that calls next() first skips a row. A null permissions column yields
     * null permissions, and a null uuid column makes UUID.fromString throw.
     */
    public static IFPlayer fromResultSet(ResultSet resultSet) throws Exception {
        if (!resultSet.next()) return null;
        IFPlayer fPlayer = new FPlayer();
        String name = resultSet.getString("name");
        UUID uuid = UUID.fromString(resultSet.getString("uuid"));
        int factionId = resultSet.getInt("faction_id");
        int power = resultSet.getInt("power");
        int maxPower = resultSet.getInt("max_power");
        String role = resultSet.getString("role");
        String permissions = resultSet.getString("permissions");
        fPlayer.setRoleName(role);
        fPlayer.setFactionId(factionId);
        fPlayer.setPower(power);
        fPlayer.setMaxPower(maxPower);
        fPlayer.setName(name);
        fPlayer.setUUID(uuid);
        fPlayer.setPermissionsColl(deserializePermissions(permissions));
        return fPlayer;
    }
}
