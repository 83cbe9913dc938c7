/*
 * Converts a faction's top progress to and from JSON with Gson. The whole progress object goes as
 * a string under the YAML "data" key. For SQL, a row holds an id column plus a progress_data
 * column holding only the snapshot list. Every method builds a fresh Gson from createGson, whose
 * adapters cover the snapshot interface types.
 */
package info.beldaza.beastfactions.serialization;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import info.beldaza.beastfactions.factions.entity.IBlockEntitySnapshot;
import info.beldaza.beastfactions.factions.entity.IFactionTopProgress;
import info.beldaza.beastfactions.factions.entity.ISpawnerEntitySnapShot;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshotList;
import info.beldaza.beastfactions.factions.entity.impl.FactionTopProgress;
import info.beldaza.beastfactions.factions.entity.impl.TopCollSnapshotList;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.bukkit.configuration.file.YamlConfiguration;

public class TopProgressSerializer {

    /**
     * Pretty printing only changes the layout of the text; the adapters let Gson handle fields
     * declared with the snapshot interfaces.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(ISpawnerEntitySnapShot.class, new InterfaceAdapter<>())
                .registerTypeAdapter(IBlockEntitySnapshot.class, new InterfaceAdapter<>())
                .registerTypeAdapter(ITopCollSnapshot.class, new InterfaceAdapter<>())
                .registerTypeAdapter(ITopCollSnapshotList.class, new InterfaceAdapter<>())
                .create();
    }

    public static IFactionTopProgress deserialize(YamlConfiguration configuration) {
        final Gson gson = createGson();
        final String json = configuration.getString("data");
        return gson.fromJson(json, FactionTopProgress.class);
    }

    public static void serialize(YamlConfiguration configuration, IFactionTopProgress progress) {
        final Gson gson = createGson();
        final String json = gson.toJson(progress);
        configuration.set("data", json);
    }

    /**
     * Reads the row the cursor is already on and wraps the parsed snapshot list together with the
     * id; a null progress_data column gives a null list.
     */
    public static IFactionTopProgress fromResultSet(ResultSet resultSet) throws SQLException {
        final long id = resultSet.getLong("id");
        final ITopCollSnapshotList data = getProgressDataFromJSON(resultSet.getString("progress_data"));
        return new FactionTopProgress(data, id);
    }

    public static ITopCollSnapshotList getProgressDataFromJSON(String json) {
        final Gson gson = createGson();
        return gson.fromJson(json, TopCollSnapshotList.class);
    }

    public static String toJson(ITopCollSnapshotList allSnapShots) {
        final Gson gson = createGson();
        return gson.toJson(allSnapShots);
    }
}
