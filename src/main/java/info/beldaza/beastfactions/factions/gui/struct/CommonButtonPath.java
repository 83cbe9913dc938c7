package info.beldaza.beastfactions.factions.gui.struct;

/**
 * The buttons shared by every GUI, each with its section under GUIS.Common-Buttons in
 * GUI-Config.yml.
 */
public enum CommonButtonPath {

    /**
     * Each path ends in a dot, so a key can be appended to it directly.
     */
    BACK_BUTTON("GUIS.Common-Buttons.Back-Button."),
    NEXT_BUTTON("GUIS.Common-Buttons.Next-Page-Button."),
    PREVIOUS_BUTTON("GUIS.Common-Buttons.Previous-Page-Button."),
    HOME_BUTTON("GUIS.Common-Buttons.Home-Button."),
    CLOSE_BUTTON("GUIS.Common-Buttons.Close-Button.");

    /**
     * Set once by the constructor and never changed.
     */
    private String path;

    CommonButtonPath(String path) {
        this.path = path;
    }

    /**
     * The config section of the button, ending in a dot.
     */
    public String getPath() {
        return path;
    }
}
