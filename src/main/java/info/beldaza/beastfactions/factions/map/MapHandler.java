/*
 * Builds a chat message made of three parts: a compass showing which way the player faces, a
 * status line with the player's chunk coordinates and the faction there, and a grid of chunk cells
 * around the map center colored by who claims them. craftMapJSONMessage reads the cell symbols and
 * the hover format from the main configuration and takes the facing from getDirection. It asks the
 * internal API for the faction at each cell, and isPlayerChunk picks out the center cell. Every
 * piece is appended in display order to one JSONMessage, which is returned.
 */
package info.beldaza.beastfactions.factions.map;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import config.IConfig;

import info.beldaza.beastfactions.BeastFactions;
import info.beldaza.beastfactions.factions.entity.IFChunk;
import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.IMap;
import info.beldaza.beastfactions.factions.entity.impl.FChunk;
import info.beldaza.beastfactions.factions.placeholder.FactionsPlaceholdersUtil;
import info.beldaza.beastfactions.factions.util.JSONMessage;
import info.beldaza.beastfactions.injection.annotations.MainConfiguration;

import java.util.List;

import org.bukkit.ChunkSnapshot;
import org.bukkit.configuration.file.YamlConfiguration;

import utils.StrUtils;

@Singleton
public class MapHandler implements IMapHandler {

    @Inject @MainConfiguration private IConfig mainConfig;

    private boolean isPlayerChunk(ChunkSnapshot chunkSnapshot, int x, int z) {
        return chunkSnapshot.getX() == x && chunkSnapshot.getZ() == z;
    }

    /**
     * Folds yaw into 0 to 360 and gives each 90-degree quarter a heading, with 0 meaning south, 90
     * west, 180 north and 270 east; yaw -90 becomes 270 and gives EAST.
     */
    private String getDirection(IFPlayer fPlayer){
        float direction = fPlayer.getLocation().getLocation().getYaw();
        if(direction < 0){
            direction += 360;
        }
        if(direction >= 315 || direction < 45){
            return "SOUTH";
        } else if(direction < 135){
            return "WEST";
        } else if(direction < 225){
            return "NORTH";
        } else if(direction < 315){
            return "EAST";
        }
        return "NORTH";
    }

    @Override
    public JSONMessage craftMapJSONMessage(IMap map, IFPlayer fPlayer, int radius) {
        YamlConfiguration config = mainConfig.getConfig();
        String path = "Configuration.Factions.Map-Settings.";

        String factionlessChunk = config.getString(path+"map-factionless-chunk-representation");
        String factionClaimChunk = config.getString(path+"map-faction-claim-chunk-representation");
        String worldBorder = config.getString(path+"world-border-representation");
        List<String> formatForFactionHover = config.getStringList(path+"on-faction-hover-message");

        JSONMessage message = JSONMessage.create();
        String compass = getDirection(fPlayer);
        IFaction factionHere = fPlayer.getFactionWhereIAm();
        String factionHereName = factionHere.getNameColorFormattedWithFaction(fPlayer.getFaction());
        // Color codes between x and z make the coordinates show as green numbers separated by a
        // gray comma.
        String chunkCoords = fPlayer.getChunkWhereIAm().getX()+"&7, &a"+fPlayer.getChunkWhereIAm().getZ();

        // The compass follows the grid's layout: rows run along x with west at the top, columns
        // run along z with north on the left, and the faced direction is drawn in green.
        if(compass.equals("WEST")){
            message = message.then(StrUtils.translate("     &aW"));
        } else {
            message = message.then(StrUtils.translate("     &7W"));
        }

        message = message.newline();

        if(compass.equals("SOUTH")){
            message = message.then(StrUtils.translate("   &7N &7+ &aS"));
        } else if(compass.equals("NORTH")){
            message = message.then(StrUtils.translate("   &aN &7+ &7S"));
        } else {
            message = message.then(StrUtils.translate("   &7N + &7S"));
        }

        message.newline();

        if(compass.equals("EAST")){
            message = message.then(StrUtils.translate("     &aE"));
        } else {
            message = message.then(StrUtils.translate("     &7E"));
        }

        message = message.newline(); message = message.newline();
        message = message.then(StrUtils.translate("&7( &a"+chunkCoords+" &7)  "+factionHereName));

        // The tooltip and the /f top click attach to the status segment just appended, and only
        // when the faction here is not the default one.
        if(!factionHere.isDefaultFaction()) {
            message = message.tooltip(FactionsPlaceholdersUtil.formatLoreForFactionToJson(formatForFactionHover, fPlayer, factionHere)).runCommand("/f top " + factionHere.getName());
        }

        IFaction ownFaction = fPlayer.getFaction();
        ChunkSnapshot chunkSnapshot = map.getCenter().getLocation().getChunk().getChunkSnapshot();
        int width = 53;

        // The grid always spans 53 columns along z, from center minus 26 to center plus 26, and 2
        // * radius + 1 rows along x, so radius 4 gives 9 rows of 53 cells.
        int endX = chunkSnapshot.getX() + radius;
        int endZ = chunkSnapshot.getZ() + (width / 2);
        int startX = chunkSnapshot.getX() - radius;
        int startZ = chunkSnapshot.getZ() - (width / 2);
        for (int x = startX; x <= endX; x++) {
            // A blank line separates the status line from the first row, and the endX check below
            // adds one more after the last row.
            if(x == startX)
                message = message.newline();
            for (int z = startZ; z <= endZ; z++) {
                IFaction factionAtChunk = BeastFactions.getInstance().getInternalApi().getFactionAtChunkCoords(x, z, chunkSnapshot.getWorldName());
                String factionColor = "&7";
                String representation = factionlessChunk;
                // A claimed cell uses the default faction's own color, or else its relation color
                // toward the player's faction, or the default relation color when the player has
                // no faction.
                if(!factionAtChunk.isFactionless()) {
                    if(factionAtChunk.isDefaultFaction()) {
                        factionColor = factionAtChunk.getColor();
                    } else if(fPlayer.hasFaction()){
                        factionColor = factionAtChunk.getRelationWith(ownFaction).getColour();
                    } else factionColor = BeastFactions.getInstance().getInternalApi().getDefaultRelation().getColour();
                    representation = factionClaimChunk;
                }

                // The border check uses the player's world, while the faction lookup above uses
                // the center chunk's world.
                IFChunk fChunk = new FChunk(x, z, fPlayer.getPlayer().getWorld().getName());

                if(!fChunk.isInsideWorldBorder()){
                    representation = worldBorder;
                }

                // The center plus wins over the border symbol, which wins over the claim or
                // factionless symbol; the claim color is kept, so a claimed center shows a plus in
                // the relation color.
                if(isPlayerChunk(chunkSnapshot, x, z)){
                    representation = "&f+";
                }

                if(!factionAtChunk.isFactionless()){
                    // Only the center cell of a non-default claim gets the full lore tooltip, and
                    // its click runs /f top for the faction where the player stands; other claimed
                    // cells show the colored name on hover, and unclaimed cells get no hover.
                    if(isPlayerChunk(chunkSnapshot, x, z) && !factionAtChunk.isDefaultFaction()) {
                        message = message.then(StrUtils.translate(factionColor + representation)).tooltip(FactionsPlaceholdersUtil.formatLoreForFactionToJson(formatForFactionHover, fPlayer, factionAtChunk)).runCommand("/f top "+factionHere.getName());
                    } else {
                        message = message.then(StrUtils.translate(factionColor + representation)).tooltip(factionAtChunk.getNameColorFormattedWithFaction(fPlayer.getFaction()));
                    }
                } else message = message.then(StrUtils.translate(factionColor + representation));
            }

            message = message.newline();
            if(x == endX)
                message = message.newline();
        }
        return message;
    }
}
