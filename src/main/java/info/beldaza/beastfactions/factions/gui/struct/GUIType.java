package info.beldaza.beastfactions.factions.gui.struct;

/**
 * The kinds of faction GUIs, each with its section in GUI-Config.yml.
 */
public enum GUIType {

    /**
     * The permissions GUIs sit under GUIS.Permissions-GUI; warps and top have their own sections.
     * Each path ends in a dot, so keys are appended to it directly.
     */
    MAIN_PERMISSIONS_PAGE("GUIS.Permissions-GUI.Main-Permissions-GUI."),
    ROLES_PERMISSIONS_PAGE("GUIS.Permissions-GUI.Roles-Permissions-GUI."),
    PLAYERS_LIST_PAGE("GUIS.Permissions-GUI.Players-Permissions-GUI."),
    PLAYER_PERMISSIONS_MANAGE_GUI("GUIS.Permissions-GUI.Player-Permissions-Manage-GUI."),
    ROLE_PERMISSIONS_MANAGE_GUI("GUIS.Permissions-GUI.Role-Permissions-Manage-GUI."),
    RELATIONS_PERMISSIONS_PAGE("GUIS.Permissions-GUI.Relations-Permissions-GUI."),
    RELATIONS_PERMISSIONS_MANAGE_GUI("GUIS.Permissions-GUI.Relation-Permissions-Manage-GUI."),
    WARPS_GUI("GUIS.Warps-GUI."),
    TOP_GUI("GUIS.Top-GUI.");

    /**
     * Set once by the constructor and never changed.
     */
    private String path;

    GUIType(String path) {
        this.path = path;
    }

    /**
     * The config section of the GUI, ending in a dot.
     */
    public String getPath() {
        return path;
    }
}
