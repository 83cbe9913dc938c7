/*
 * A common button built either from an action, button path and position path, or from an existing
 * CommonButton reused with a new action.
 */
package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.struct.CommonButtonPath;

public class NextPageButton extends CommonButton {

	public NextPageButton(IAction action, CommonButtonPath buttonPath, String positionPath) {
		super(action, buttonPath, positionPath);
	}

	public NextPageButton(CommonButton base, IAction action) {
		super(base, action);
	}

}
