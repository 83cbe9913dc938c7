package info.beldaza.beastfactions.factions.gui.entity.button;

import info.beldaza.beastfactions.factions.gui.action.IAction;
import info.beldaza.beastfactions.factions.gui.struct.ButtonAction;
import info.beldaza.beastfactions.factions.gui.struct.CommonButtonPath;
import info.beldaza.beastfactions.factions.gui.struct.GUIType;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A button shared by every GUI: its item is read from its GUIS.Common-Buttons section and its slot
 * from positionPath, a full config key of the GUI that shows it. The GUI type and sub path given
 * to craftButton are not used.
 */
public abstract class CommonButton extends Button {

    private final CommonButtonPath buttonPath;
    private final String positionPath;

    public CommonButton(IAction action, CommonButtonPath buttonPath, String positionPath) {
        super(action);
        this.buttonPath = buttonPath;
        this.positionPath = positionPath;
    }

    /**
     * A copy of original (item, slot and paths) that runs another action.
     */
    public CommonButton(CommonButton original, IAction action) {
        // The copy takes item and index from original, so it needs no config read and shows the
        // same item in the same slot.
        this(action, original.buttonPath, original.positionPath);
        setItem(original.getItem());
        setIndex(original.getIndex());
    }

    @Override
    public void craftButton(YamlConfiguration config, HashMap<String, String> variables, GUIType guiType,
                            String path, ButtonAction buttonAction, Material defaultMaterial) {
        // The item section comes from buttonPath, not from path, so every GUI shows the same item
        // for this button.
        craftFrom(config, variables, buttonPath.getPath(), defaultMaterial);
        // getInt gives 0 for a missing key, so an unset position puts the button in slot 0.
        setIndex(config.getInt(positionPath));
    }
}
