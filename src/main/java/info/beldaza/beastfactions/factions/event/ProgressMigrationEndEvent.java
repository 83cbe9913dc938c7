/*
 * Has no body; everything comes from VoidEvent.
 */
package info.beldaza.beastfactions.factions.event;

public class ProgressMigrationEndEvent extends VoidEvent {
}
