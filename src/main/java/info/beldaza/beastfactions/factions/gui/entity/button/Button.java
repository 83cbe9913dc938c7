package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;
import info.beldaza.beastfactions.factions.util.GUIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

import utils.StrUtils;

/**
 * A button whose item is read from GUI-Config.yml: material, name, lore, damage and, when the
 * section has one, position (the slot). Variables are keyed without braces and replace "{key}".
 */
public abstract class Button implements IButton {

    private final IAction action;
    private ItemStack item;
    private int index;

    /**
     * item stays null until craftButton or setItem runs.
     */
    public Button(IAction action) {
        this.action = action;
    }

    @Override
    public void craftButton(YamlConfiguration config, HashMap<String, String> variables, GUIType guiType,
                            String path, ButtonAction buttonAction, Material defaultMaterial) {
        // The two parts are joined as they are, so together they must end in a dot.
        craftFrom(config, variables, guiType.getPath() + path, defaultMaterial);
    }

    /**
     * Reads the item under section (a config path ending in a dot); an invalid or missing material
     * gives defaultMaterial.
     */
    protected void craftFrom(YamlConfiguration config, HashMap<String, String> variables, String section,
                             Material defaultMaterial) {
        Material material;
        try {
            // valueOf needs the exact enum name: "stone" fails and gives defaultMaterial, "STONE"
            // works.
            material = Material.valueOf(config.getString(section + "material"));
        } catch (IllegalArgumentException | NullPointerException ex) {
            // No material key gives valueOf(null): counted as an invalid material.
            material = defaultMaterial;
        }
        String name = StrUtils.craftMessageWithPlaceHolders(config.getString(section + "name"), variables);
        List<String> lore = new ArrayList<>();
        // A missing lore key gives an empty list, so the item has no lore lines.
        for (String line : config.getStringList(section + "lore")) {
            lore.add(StrUtils.craftMessageWithPlaceHolders(line, variables));
        }
        // A missing damage key gives 0. The cast to short wraps larger values: 70000 becomes 4464.
        item = GUIUtil.craftItem(material, name, lore, (short) config.getInt(section + "damage"));
        // Without a position key, index keeps its earlier value, which is 0 on a new button.
        if (config.contains(section + "position")) {
            index = config.getInt(section + "position");
        }
    }

    @Override
    public ItemStack getItem() {
        return item;
    }

    @Override
    public void setItem(ItemStack itemStack) {
        this.item = itemStack;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int i) {
        this.index = i;
    }

    @Override
    public IAction getAction() {
        return action;
    }
}
