/*
 * Handles warps GUI open events and hands each one to the inherited callOpenGUI with a null
 * target, leaving construction to FactionsGUIController.
 */
package info.beldaza.beastfactions.factions.gui.controller;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.gui.event.WarpsGUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.service.IFactionsGUIService;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;

@Singleton
public class WarpsGUIController extends FactionsGUIController {

	@Inject
	public WarpsGUIController(BeastFactions plugin, IFactionsGUIService guiService) {
		super(plugin, guiService);
	}

	/**
	 * HIGHEST runs late among Bukkit listeners, so lower-priority handlers have already seen the
	 * event before the GUI opens.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onOpen(WarpsGUIOpenEvent e) {
		callOpenGUI(e, null);
	}

}
