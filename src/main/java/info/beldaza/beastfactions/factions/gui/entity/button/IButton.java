/*
 * Describes an inventory button as an ItemStack at a slot index, with an action that the click
 * handler runs. craftButton builds the button from a YAML config, placeholder variables, GUI type,
 * path, button action and fallback material. The interface is Serializable and Cloneable.
 */
package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.io.Serializable;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public interface IButton extends Serializable, Cloneable {

	public ItemStack getItem();

	public int getIndex();

	public IAction getAction();

	public void craftButton(YamlConfiguration config,
							HashMap<String, String> variables,
							GUIType guiType,
							String path,
							ButtonAction buttonAction,
							Material defaultMaterial);

	public void setIndex(int i);

	public void setItem(ItemStack itemStack);

}
