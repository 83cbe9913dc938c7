/*
 * Fourteen constants naming actions a GUI button can carry, with no data or behaviour of their
 * own.
 */
package info.beldaza.beastfactions.factions.gui.struct;

public enum ButtonAction {
    TOP_BUTTON_CLICK,
    RELATIONS_GUI_OPEN,
    BACK,
    NEXT_PAGE,
    PREVIOUS_PAGE,
    CLOSE,
    NOTHING,
    ROLES_GUI_OPEN,
    HOME,
    ROLE_MANAGE,
    PLAYER_MANAGE,
    RELATION_MANAGE,
    WARP_TELEPORT,
    PLAYERS_GUI_OPEN
}
