/*
 * Open event for the top GUI: fixes the type to TOP_GUI and passes player and target page on.
 */
package info.beldaza.beastfactions.factions.gui.event;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

public class FactionsTopGUIOpenEvent extends GUIOpenEvent {


    public FactionsTopGUIOpenEvent(IFPlayer user, int targetPage) {
        super(user, GUIType.TOP_GUI, targetPage);
    }
}
