/*
 * Empty interface with no methods, implemented by ListenerManager.
 */
package info.beldaza.beastfactions.factions.listener.manager;

public interface IListenerManager {
}
