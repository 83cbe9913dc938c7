/*
 * Handles permissions-GUI open events at default priority, forwarding each event together with the
 * target object it carries to the inherited callOpenGUI, while construction is left to
 * FactionsGUIController.
 */
package info.beldaza.beastfactions.factions.gui.controller;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.gui.event.PermissionsGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.service.IFactionsGUIService;

import org.bukkit.event.EventHandler;

@Singleton
public class PermissionsGUIController extends FactionsGUIController {

	@Inject
	public PermissionsGUIController(BeastFactions plugin, IFactionsGUIService guiService) {
		super(plugin, guiService);
	}

	@EventHandler
	public void onOpen(PermissionsGUIOpenEvent e) {
		callOpenGUI(e, e.getTarget());
	}

}
