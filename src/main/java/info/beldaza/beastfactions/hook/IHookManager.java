package info.beldaza.beastfactions.hook;

/**
 * Every getter returns null when its matching is...Hooked method returns false.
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
