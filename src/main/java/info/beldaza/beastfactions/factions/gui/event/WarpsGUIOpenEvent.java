/*
 * Open event that fixes the type to WARPS_GUI and passes player and target page on.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

public class WarpsGUIOpenEvent extends GUIOpenEvent {
    public WarpsGUIOpenEvent(IFPlayer user, int targetPage) {
        super(user, GUIType.WARPS_GUI, targetPage);
    }
}
