/*
 * Pairs a block Material with its new price; the price and the handler list come from
 * TopItemValueChangeEvent.
 */
package info.beldaza.beastfactions.factions.event;

import org.bukkit.Material;

/**
 * Changes the top value of a block material.
 */
public class TopBlockItemValueChangeEvent extends TopItemValueChangeEvent {

    private final Material material;

    public TopBlockItemValueChangeEvent(Material material, long price) {
        // The price is stored unchecked as a long.
        super(price);
        this.material = material;
    }

    public Material getMaterial() {
        return material;
    }
}
