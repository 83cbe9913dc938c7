/*
 * Creates one hook for each optional plug-in that the server reports as loaded, then hands them
 * out with matching is-hooked checks. A plug-in that is absent leaves its field null. The check
 * happens only once, in the constructor of this Guice singleton, so plug-ins detected later are
 * not picked up. The PlaceholderAPI hook is the only one that is acted on straight away: its
 * placeholders are registered during construction.
 */
package info.beldaza.beastfactions.hook;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.bukkit.Bukkit;

@Singleton
public class HookManager implements IHookManager  {

    private IEconomyHook economyHook;
    private SpawnersHook epicSpawnersHook;
    private IPAPIHook papiHook;
    private IWorldEditHook worldEditHook;
    private SpawnersHook wildStackerHook;

    @Inject
    public HookManager() {
        if (Bukkit.getPluginManager().getPlugin("Vault") != null) {
            this.economyHook = new EconomyHook();
        }
        // Any exception while building the EpicSpawners hook is swallowed, which leaves the field
        // null so isEpicSpawnersHooked reports false.
        try {
            if (Bukkit.getPluginManager().getPlugin("EpicSpawners") != null) {
                this.epicSpawnersHook = new EpicSpawnersHook();
            }
        } catch (Exception ignored) {}
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            this.papiHook = new PAPIHook();
            // Registration happens here, at construction, not when the hook is first used.
            papiHook.hook();
        }
        if (Bukkit.getPluginManager().getPlugin("WorldEdit") != null) {
            this.worldEditHook = new WorldEditHook();
        }
        if (Bukkit.getPluginManager().getPlugin("WildStacker") != null) {
            this.wildStackerHook = new WildStackerHook();
        }
    }

    @Override
    public boolean isEconomyHooked() {
        // Both conditions are needed, because EconomyHook can be built while holding no economy
        // provider.
        return this.economyHook != null && this.economyHook.isHooked();
    }

    @Override
    public IEconomyHook getEconomyHook() {
        return economyHook;
    }

    @Override
    public boolean isEpicSpawnersHooked() {
        return this.epicSpawnersHook != null;
    }

    @Override
    public SpawnersHook getEpicSpawnersHook() {
        return this.epicSpawnersHook;
    }

    @Override
    public boolean isWorldEditHooked() {
        return worldEditHook != null;
    }

    @Override
    public IWorldEditHook getWorldEditHook() {
        return worldEditHook;
    }

    @Override
    public SpawnersHook getWildStackerHook() {
        return wildStackerHook;
    }

    @Override
    public boolean isWildStackerHooked() {
        return getWildStackerHook() != null;
    }
}
