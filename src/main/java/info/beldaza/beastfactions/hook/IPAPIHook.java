/*
 * Exposes one call that hooks the plug-in into PlaceholderAPI.
 */
package info.beldaza.beastfactions.hook;

public interface IPAPIHook {

    void hook();

}
