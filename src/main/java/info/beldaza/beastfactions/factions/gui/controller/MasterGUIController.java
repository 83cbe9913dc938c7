/*
 * Listens for clicks on faction GUIs and for requests to remove them. A click runs the button's
 * action and then asks the GUI service to refresh that button. A removal reaches the service only
 * when the GUI is neither marked for caching nor watched by anyone. The constructor registers the
 * instance with Bukkit's plugin manager, so building it through Guice as a singleton is enough to
 * start receiving events.
 */
package info.beldaza.beastfactions.factions.gui.controller;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.entity.button.IButton;
import info.beldaza.beastfactions.factions.gui.entity.gui.IFactionsGUI;
import info.beldaza.beastfactions.factions.gui.entity.page.IPage;
import info.beldaza.beastfactions.factions.gui.event.FactionsGUIClickedEvent;
import info.beldaza.beastfactions.factions.gui.event.GUIRemoveEvent;
import info.beldaza.beastfactions.factions.gui.service.IFactionsGUIService;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

@Singleton
public class MasterGUIController implements Listener {

	@Inject
	public MasterGUIController(IFactionsGUIService guiService, BeastFactions plugin) {
		this.guiService = guiService;
		this.plugin = plugin;

		// Registration needs the fields above to be set first, because events may be dispatched to
		// this instance as soon as it is registered.
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	private final IFactionsGUIService guiService;
	private final BeastFactions plugin;

	@EventHandler
	public void onGuiClick(FactionsGUIClickedEvent e) {

		IButton button = e.getClickedButton();

		IFPlayer fp = e.getfPlayer();

		// Perform action on button
		button.getAction().doAction(fp);

		IFactionsGUI gui = (IFactionsGUI) e.getClickedGui();

		IPage page = e.getClickedPage();

		// Update the gui
		Object target = gui.getTarget();

		// The refresh comes after the action, so the redrawn button shows any state the action
		// just changed.
		guiService.realTimeUpdateButton(button, gui, target, page, gui.getGuiType(), gui.getFaction());

	}

	@EventHandler
	public void onGuiRemove(GUIRemoveEvent e) {

		IFactionsGUI toRemove = e.getGui();

		if (toRemove.mustBeStoredInCache()) { // GUIs that must stay cached are never removed
			return;
		}

		// Even an uncached GUI is kept while any watcher still has it open, so it is only dropped
		// once its last viewer is gone.
		if (!toRemove.getWatchers().isEmpty()) {
			return;
		}

		IFaction f = e.getFaction();

		guiService.removeGUI(f, toRemove);
	}

}
