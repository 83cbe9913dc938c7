/*
 * An empty VoidEvent subclass identified purely by its class.
 */
package info.beldaza.beastfactions.factions.event;

public class PluginReloadEvent extends VoidEvent {
}
