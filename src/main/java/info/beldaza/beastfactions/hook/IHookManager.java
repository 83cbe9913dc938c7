package info.beldaza.beastfactions.hook;

/**
 * Every getter returns null when its plug-in is absent; the economy hook may also be non-null while isEconomyHooked is false, when Vault has no economy provider.
 */
public interface IHookManager {

    boolean isEconomyHooked();
    IEconomyHook getEconomyHook();
    boolean isEpicSpawnersHooked();
    SpawnersHook getEpicSpawnersHook();
    boolean isWorldEditHooked();
    IWorldEditHook getWorldEditHook();
    SpawnersHook getWildStackerHook();
    boolean isWildStackerHooked();
}
