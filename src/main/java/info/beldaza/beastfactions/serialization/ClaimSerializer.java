/*
 * Converts faction claim data to and from JSON with Gson. The JSON is either stored as a string
 * under the "data" key of a YAML configuration, or read from the claims and faction_id columns of
 * a SQL row. Every method builds a fresh Gson from createClaimsGson, so all paths share the same
 * adapters and the same rule that only @Expose fields count.
 */
package info.beldaza.beastfactions.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.beldaza.beastfactions.factions.entity.IClaim;
import info.beldaza.beastfactions.factions.entity.IClaimColl;
import info.beldaza.beastfactions.factions.entity.IClaimList;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.impl.ClaimCollection;
import info.beldaza.beastfactions.factions.entity.impl.ClaimList;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ClaimSerializer {

    public static void serialize(IClaimColl claimColl, YamlConfiguration configuration) {
        final Gson gson = createClaimsGson();
        final String json = gson.toJson(claimColl);
        configuration.set("data", json);
    }

    private static Gson createClaimsGson() {
        return new GsonBuilder()
                .registerTypeAdapter(IFChunk.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IClaimList.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IClaim.class, new InterfaceAdapter<>())
                .excludeFieldsWithoutExposeAnnotation()
                .setPrettyPrinting()
                .create();
    }

    public static String toJson(IClaimList claimList) {
        final Gson gson = createClaimsGson();
        return gson.toJson(claimList);
    }

    public static ClaimList fromJson(String json) {
        final Gson gson = createClaimsGson();
        return gson.fromJson(json, ClaimList.class);
    }

    /**
     * A missing "data" key makes getString return null, and Gson then returns null rather than an
     * empty collection.
     */
    public static IClaimColl deserialize(YamlConfiguration configuration) {
        final Gson gson = createClaimsGson();
        final String json = configuration.getString("data");
        return gson.fromJson(json, ClaimCollection.class);
    }

    /**
     * Reads the row the cursor already sits on, so the caller must have advanced it with next()
     * first.
     */
    public static IClaimColl fromResultSet(ResultSet resultSet) throws SQLException {
        final long factionId = resultSet.getLong("faction_id");
        return new ClaimCollection(fromJson(resultSet.getString("claims")), factionId);
    }
}
