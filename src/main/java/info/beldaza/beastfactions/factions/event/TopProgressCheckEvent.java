package info.beldaza.beastfactions.factions.event;

/**
 * Fired when the progress of the current tops are being verified.
 */
public class TopProgressCheckEvent extends VoidEvent {
}
