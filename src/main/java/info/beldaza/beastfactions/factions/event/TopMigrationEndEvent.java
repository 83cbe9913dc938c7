package info.beldaza.beastfactions.factions.event;

/**
 * Marks the end of the top migration step.
 */
public class TopMigrationEndEvent extends VoidEvent {
}
