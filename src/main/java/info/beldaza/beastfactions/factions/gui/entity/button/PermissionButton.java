/*
 * A button that pairs its click action with an IPermission, which is set once at construction and
 * read back through getPermission.
 */
package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.entity.IPermission;
import info.beldaza.beastfactions.factions.gui.action.IAction;

public class PermissionButton extends Button {

	public PermissionButton(IAction action, IPermission permission) {
		super(action);
		this.permission = permission;
	}

	private final IPermission permission;

	public IPermission getPermission() {
		return this.permission;
	}

}
