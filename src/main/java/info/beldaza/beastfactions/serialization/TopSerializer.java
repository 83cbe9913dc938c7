/*
 * Converts top entity collections to and from JSON with Gson. The whole collection goes as a
 * string under the YAML "data" key. For SQL, a row holds an id column plus a top_data column with
 * the entity list. The YAML and SQL paths each build a fresh Gson from buildGson, with adapters
 * for ITopEntityList and ITopEntity.
 */
package info.beldaza.beastfactions.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopEntity;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.ITopEntityList;
import info.beldaza.beastfactions.factions.entity.impl.TopEntityColl;
import info.beldaza.beastfactions.factions.entity.impl.TopEntityList;

import java.sql.ResultSet;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

public class TopSerializer {


    public static void serialize(ITopEntityColl topEntityColl, YamlConfiguration configuration) {
        final Gson gson = buildGson();
        configuration.set("data", gson.toJson(topEntityColl));
    }


    public static ITopEntityColl deserialize(YamlConfiguration configuration) {
        final Gson gson = buildGson();
        final String json = configuration.getString("data");
        return gson.fromJson(json, TopEntityColl.class);
    }

    /**
     * Reads the current row only; the JSON is parsed as TopEntityList and unwrapped with getList
     * before being paired with the id. A null top_data column makes fromJson return null, so
     * getList then throws a NullPointerException.
     */
    public static ITopEntityColl fromResultSet(ResultSet resultSet) throws Exception {
        final long id = resultSet.getLong("id");
        final String serializedEntities = resultSet.getString("top_data");
        final List<ITopEntity> entities = fromJson(serializedEntities).getList();
        return new TopEntityColl(entities, id);
    }

    /**
     * Writes the TopEntityList form that fromJson and fromResultSet read back.
     */
    public static String toJson(ITopEntityList entities) {
        return buildGson().toJson(entities);
    }

    public static ITopEntityList fromJson(String json) {
       return buildGson().fromJson(json, TopEntityList.class);
    }


    private static Gson buildGson() {
        return new GsonBuilder()
                .registerTypeAdapter(ITopEntityList.class, new InterfaceAdapter<>())
                .registerTypeAdapter(ITopEntity.class, new InterfaceAdapter<>())
                .setPrettyPrinting()
                .create();
    }

    public static String toJson(List<ITopCollSnapshot> allSnapShots) {
        return null;
    }
}
