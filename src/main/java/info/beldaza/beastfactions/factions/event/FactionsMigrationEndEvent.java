/*
 * An empty VoidEvent subclass; it has no fields, methods or constructor of its own.
 */
package info.beldaza.beastfactions.factions.event;

public class FactionsMigrationEndEvent extends VoidEvent {
}
