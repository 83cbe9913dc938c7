/*
 * Declares a Bukkit Listener contract for opening faction GUIs, either directly from a player,
 * viewed faction, GUI type, page and target object, or from a GUIOpenEvent plus a target.
 */
package info.beldaza.beastfactions.factions.gui.controller;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.gui.event.GUIOpenEvent;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import org.bukkit.event.Listener;

public interface IFactionsGUIController extends Listener {

	public void register();

	public void openGUI(IFPlayer fPlayer, IFaction viewedFaction, GUIType type, int page, Object target);

	public void callOpenGUI(GUIOpenEvent e, Object target);

}
