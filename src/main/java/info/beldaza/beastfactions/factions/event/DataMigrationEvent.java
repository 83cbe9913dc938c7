/*
 * An empty VoidEvent subclass whose class alone carries its meaning.
 */
package info.beldaza.beastfactions.factions.event;

public class DataMigrationEvent extends VoidEvent {
}
