package info.beldaza.beastfactions;

import com.google.inject.Injector;

import info.beldaza.beastfactions.api.IBeastFactionsInternalAPI;
import info.beldaza.beastfactions.api.IExternalAPI;
import info.beldaza.beastfactions.factions.command.IFactionsCommand;
import info.beldaza.beastfactions.factions.listener.manager.IListenerManager;
import info.beldaza.beastfactions.injection.BeastBinder;
import info.beldaza.beastfactions.mysql.IMySQL;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class of the plugin: holds the running instance, the internal API and the storage mode.
 */
public class BeastFactions extends JavaPlugin {

    /**
     * Null until onEnable runs; getVersion needs it set.
     */
    private static BeastFactions instance;
    private IBeastFactionsInternalAPI internalApi;
    private IExternalAPI externalApi;
    private boolean sqlMode;

    /**
     * Builds the configs, then one injector; getting the internal API builds the services, the
     * command and the hooks, and getting the listener manager builds and so registers every listener.
     */
    @Override
    public void onEnable() {
        // Set first, so everything built below can reach the plugin through getInstance.
        instance = this;
        BeastBinder binder = new BeastBinder(this);
        // Read once: a change of storage mode takes effect after a restart.
        sqlMode = binder.getMainConfig().getConfig().getBoolean("use-mysql-mode");
        Injector injector = binder.createInjector();
        if (sqlMode) {
            // Connected before any service is asked for below.
            injector.getInstance(IMySQL.class).setUpConnection();
        }
        // Set before the command executor is installed, because validate reaches the internal API
        // through getInstance.
        internalApi = injector.getInstance(IBeastFactionsInternalAPI.class);
        IFactionsCommand command = injector.getInstance(IFactionsCommand.class);
        // getCommand returns null when "f" is not declared in the plugin description.
        getCommand("f").setExecutor(command);
        getCommand("f").setTabCompleter(command);
        // Asked for only for its side effect; the instance is not kept.
        injector.getInstance(IListenerManager.class);
        externalApi = injector.getInstance(IExternalAPI.class);
    }

    public static BeastFactions getInstance() {
        return instance;
    }

    public IBeastFactionsInternalAPI getInternalApi() {
        return internalApi;
    }

    /**
     * The API other plugins use.
     */
    public IExternalAPI getExternalApi() {
        return externalApi;
    }

    /**
     * True when the data is stored in MySQL instead of the YAML data files.
     */
    public boolean isOnSqlMode() {
        return sqlMode;
    }

    /**
     * True on 1.13 and newer, where the flattened material names are used. Read from the server's
     * Bukkit version (e.g. "1.13.2-R0.1-SNAPSHOT"), so it works before anything is built.
     */
    public static boolean isNewMinecraftVersion() {
        // "1.13.2-R0.1-SNAPSHOT" gives "1.13.2", then ["1", "13", "2"], so 13 is compared;
        // "1.8.8-R0.1-SNAPSHOT" gives 8, so false.
        String[] numbers = Bukkit.getBukkitVersion().split("-")[0].split("\\.");
        return Integer.parseInt(numbers[1]) >= 13;
    }

    /**
     * The plugin's version, as written in its description.
     */
    public static String getVersion() {
        // Goes through the instance, so only valid once onEnable has run.
        return instance.getDescription().getVersion();
    }
}
