/*
 * A common button whose configuration path is fixed to CLOSE_BUTTON, so callers supply only its
 * action and position path.
 */
package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.struct.CommonButtonPath;

public class CloseButton extends CommonButton {

	public CloseButton(IAction action, String positionPath) {
		super(action, CommonButtonPath.CLOSE_BUTTON, positionPath);
	}

}
