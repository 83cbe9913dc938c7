package info.beldaza.beastfactions.factions.util;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;
import info.beldaza.beastfactions.factions.entity.ITopCollSnapshot;
import info.beldaza.beastfactions.factions.entity.ITopEntityColl;
import info.beldaza.beastfactions.factions.entity.impl.TopCollSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

import utils.StrUtils;

/**
 * Sorting of the faction top and the chat entry of a faction's top details, shown on hover. The
 * hover keys are those of the top GUI and of the Lang key Commands.Faction-top-Command.hover-message;
 * the entry text may also use {position} and {value} (top-slot-format).
 */
public final class TopUtil {

    private TopUtil() {
    }

    /**
     * Sorted by total value, highest first; the returned map is a LinkedHashMap so the order holds
     * when iterated. Factions without a collection are left out.
     */
    public static HashMap<IFaction, ITopEntityColl> sortMap(HashMap<IFaction, ITopEntityColl> map) {
        // Each total fires a callback event, so it is asked once per faction, not per comparison.
        HashMap<IFaction, Double> values = new HashMap<>();
        map.forEach((faction, coll) -> {
            // Each total is read once per faction here, so the sort below never calls it again.
            if (coll != null) values.put(faction, coll.getTotalValue());
        });
        // The stream sort is stable, but the source is a HashMap, so factions with equal totals
        // come out in no fixed order.
        return values.entrySet().stream()
                .sorted(Map.Entry.<IFaction, Double>comparingByValue().reversed())
                .collect(Collectors.toMap(Map.Entry::getKey, entry -> map.get(entry.getKey()), (a, b) -> a, LinkedHashMap::new));
    }

    /**
     * Sends the live top details of the faction; a position of 0 or less is looked up in the top.
     */
    public static void sendJsonEntryFromColl(ITopEntityColl coll, List<String> hoverLines, String text, IFPlayer to, IFaction faction, int position) {
        // A position of 0 or less costs a lookup of the faction's current place in the top.
        int pos = position > 0 ? position : faction.getTopPosition();
        // getRichestPlayer must not return null here, or getName throws.
        send(faction, pos, coll.getTotalValue(), faction.getTotalMoneyOfPlayers(), faction.getRichestPlayer().getName(),
                coll.getSpawnersTotalValue(), coll::getNumberOfSpawnersOfType,
                coll.getBlocksTotalValue(), material -> coll.getAllBlocksOfMaterial(material).size(),
                hoverLines, text, to);
    }

    /**
     * Sends the top details the faction had when the snapshot was taken; name and owner are the
     * faction's current ones.
     */
    public static void sendJsonEntryFromSnapshot(ITopCollSnapshot snapshot, List<String> hoverLines, String text, IFPlayer to, IFaction faction) {
        // Only TopCollSnapshot instances are accepted; any other implementation throws
        // ClassCastException.
        TopCollSnapshot snap = (TopCollSnapshot) snapshot;
        // The position is the one stored in the snapshot, not the faction's current one.
        send(faction, snap.getTopPosition(), snap.getTotalValue(), snap.getPlayersMoney(), snap.getRichestPlayerName(),
                snap.getSpawnersTotalValue(), snap::getNumberOfSpawnersOfType,
                snap.getBlocksTotalValue(), snap::getNumberOfBlocksOfMaterial,
                hoverLines, text, to);
    }

    private static void send(IFaction faction, int position, double totalValue, double playersMoney, String richestPlayer,
                             long spawnersValue, ToLongFunction<EntityType> spawners,
                             long blocksValue, ToLongFunction<Material> blocks,
                             List<String> hoverLines, String text, IFPlayer to) {
        HashMap<String, String> placeholders = new HashMap<>();
        placeholders.put("faction_name", faction.getName());
        // Three keys carry the same position, so config texts may use any of these names.
        placeholders.put("top_pos", position + "");
        placeholders.put("top_position", position + "");
        placeholders.put("position", position + "");
        placeholders.put("faction_owner_name", faction.getOwner().getName());
        // A double turns into text with a decimal point, for example 1500 becomes "1500.0".
        placeholders.put("faction_total_value", totalValue + "");
        placeholders.put("value", totalValue + "");
        placeholders.put("faction_players_total_money", playersMoney + "");
        placeholders.put("richest_player_name", richestPlayer);
        // Values of type long carry no decimal, for example "1500".
        placeholders.put("spawners_total_value", spawnersValue + "");
        // Same types as the hover lines: living mobs but armour stands and players.
        for (EntityType type : EntityType.values()) {
            if (type.isAlive() && !type.equals(EntityType.ARMOR_STAND) && !type.equals(EntityType.PLAYER)) {
                // The key uses the enum name, for example amount_of_ZOMBIE_spawners.
                placeholders.put("amount_of_" + type.toString() + "_spawners", spawners.applyAsLong(type) + "");
            }
        }
        placeholders.put("blocks_total_value", blocksValue + "");
        for (Material material : Material.values()) {
            // This runs for every Material. For a live collection, each call builds the list of
            // blocks of that material just to count it.
            placeholders.put("amount_of_" + material.toString() + "_blocks", blocks.applyAsLong(material) + "");
        }

        // The given lines are left as they are: the caller sends the same list twice.
        List<String> hover = new ArrayList<>();
        for (String line : hoverLines) {
            hover.add(StrUtils.craftMessageWithPlaceHolders(line, placeholders));
        }
        JSONMessage.create()
                .then(StrUtils.craftMessageWithPlaceHolders(text, placeholders))
                .tooltip(String.join("\n", hover))
                .send(to.getPlayer());
    }
}
