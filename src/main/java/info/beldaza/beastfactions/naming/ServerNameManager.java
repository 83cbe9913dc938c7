package info.beldaza.beastfactions.naming;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Resolves the server id once at construction and keeps it cached for later calls.
 */
@Singleton
public class ServerNameManager implements IServerNameManager {

    private UUID cache;

    @Inject
    public ServerNameManager() {
        this.initializeName();
    }

    public UUID getName() {
        if (this.cache != null) {
            return this.cache;
        }
        return this.initializeName();
    }

    public boolean hasName() {
        return this.getName() != null;
    }

    @Override
    public UUID initializeName() {
        // A random id is generated on every call; it is kept only when no file exists yet.
        this.cache = UUID.randomUUID();
        // The file is resolved against the process working directory, not a plugin data folder.
        final String folder = new File(".").getAbsolutePath();
        final File file = new File(folder, "ServerName.yml");
        final YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
        // Persist a freshly generated id on first run, otherwise reuse the stored one
        if (!file.exists()) {
            config.set("name", this.cache.toString());
            try {
                config.save(file);
            } catch (IOException e) {
                // A failed save keeps no id, so none is handed out that would differ after a
                // restart; a later getName() tries again.
                e.printStackTrace();
                this.cache = null;
            }
        } else {
            // An existing file without a "name" key fails here with a NullPointerException instead
            // of regenerating.
            this.cache = UUID.fromString(Objects.requireNonNull(config.getString("name")));
        }
        return this.cache;
    }
}
