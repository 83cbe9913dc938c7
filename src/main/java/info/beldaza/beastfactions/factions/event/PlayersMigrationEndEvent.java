/*
 * Declares no members; it relies entirely on VoidEvent.
 */
package info.beldaza.beastfactions.factions.event;

public class PlayersMigrationEndEvent extends VoidEvent {
}
