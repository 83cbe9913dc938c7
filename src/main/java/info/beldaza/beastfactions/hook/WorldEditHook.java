/*
 * Reads a player's WorldEdit selection through the WorldEdit plug-in instance, which the
 * constructor finds by name and casts. hasSelection checks that the selection and both of its
 * corners exist. isValidSelection and getSelectedRegionChunks read both corners without those
 * checks, so they depend on hasSelection being true first. ILocationUtil turns the corners into a
 * chunk-corner test and a list of chunks.
 */
package info.beldaza.beastfactions.hook;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;

import utils.ILocationUtil;

public class WorldEditHook implements IWorldEditHook {

    private WorldEditPlugin worldEdit;

    public WorldEditHook() {
        worldEdit = (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
        Bukkit.getServer().getLogger().info("BeastFactions > Hooked into WorldEdit!");
    }

    @Override
    public List<IFChunk> getSelectedRegionChunks(IFPlayer fPlayer) {
        // The selection is read from the online Player, so the player must be online for this
        // call.
        Location max = worldEdit.getSelection(fPlayer.getPlayer()).getMaximumPoint();
        Location min = worldEdit.getSelection(fPlayer.getPlayer()).getMinimumPoint();
        // The corners are passed in max-then-min order.
        return ILocationUtil.getChunksBetween(max, min);
    }

    // A selection is valid only when both of its corners sit on chunk corners
    @Override
    public boolean isValidSelection(IFPlayer fPlayer) {
        Location max = worldEdit.getSelection(fPlayer.getPlayer()).getMaximumPoint();
        Location min = worldEdit.getSelection(fPlayer.getPlayer()).getMinimumPoint();
        if (!ILocationUtil.isChunkCorner(max))
            return false;
        return ILocationUtil.isChunkCorner(min);
    }

    @Override
    public boolean hasSelection(IFPlayer fPlayer) {
        // The selection is fetched again for each test, and the method returns false at the first
        // missing part.
        if (worldEdit.getSelection(fPlayer.getPlayer()) == null)
            return false;
        if (worldEdit.getSelection(fPlayer.getPlayer()).getMaximumPoint() == null)
            return false;
        return worldEdit.getSelection(fPlayer.getPlayer()).getMinimumPoint() != null;
    }

}
