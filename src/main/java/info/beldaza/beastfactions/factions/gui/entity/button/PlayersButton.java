/*
 * A Button subclass that only passes its action to the Button constructor.
 */
package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;

public class PlayersButton extends Button {

	public PlayersButton(IAction action) {
		super(action);
	}

}
