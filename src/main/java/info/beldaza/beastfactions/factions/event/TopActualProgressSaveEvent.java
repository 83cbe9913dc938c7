package info.beldaza.beastfactions.factions.event;

/**
 * Fired when the actual top progress is saved.
 */
public class TopActualProgressSaveEvent extends VoidEvent {
}
