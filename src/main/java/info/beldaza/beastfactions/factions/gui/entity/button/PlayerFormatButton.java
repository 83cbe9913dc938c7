/*
 * A Button subclass that only passes its action to the Button constructor.
 */
package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;

public class PlayerFormatButton extends Button {

	public PlayerFormatButton(IAction action) {
		super(action);
	}

}
