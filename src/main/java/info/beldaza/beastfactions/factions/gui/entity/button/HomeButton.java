/*
 * A common button built either from an action, button path and position path, or from an existing
 * CommonButton given a new action.
 */
package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.struct.CommonButtonPath;

public class HomeButton extends CommonButton {

	public HomeButton(IAction action, CommonButtonPath buttonPath, String positionPath) {
		super(action, buttonPath, positionPath);
	}

	public HomeButton(CommonButton original, IAction action) {
		super(original, action);
	}

}
