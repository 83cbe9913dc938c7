/*
 * Declares no members; all of its behaviour comes from VoidEvent.
 */
package info.beldaza.beastfactions.factions.event;

public class ClaimsMigrationEndEvent extends VoidEvent {
}
