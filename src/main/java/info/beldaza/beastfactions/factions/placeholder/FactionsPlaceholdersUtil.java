package info.beldaza.beastfactions.factions.placeholder;

import info.beldaza.beastfactions.factions.entity.IFPlayer;
import info.beldaza.beastfactions.factions.entity.IFaction;

import java.util.List;

import utils.StrUtils;

/**
 * Fills the faction placeholders of configured texts.
 */
public final class FactionsPlaceholdersUtil {

    private FactionsPlaceholdersUtil() {
    }

    /**
     * Turns the lines of a faction hover text into one coloured text, one line under the other.
     * Fills {faction_name_color_formatted} (the name coloured as the viewer sees it),
     * {pos_in_top} and {claims_power_message} (claims / power).
     */
    public static String formatLoreForFactionToJson(List<String> lines, IFPlayer viewer, IFaction faction) {
        String name = faction.getNameColorFormattedWithFaction(viewer.getFaction());
        String position = faction.getTopPosition() + "";
        // With 12 claims this gives "12 / " followed by the power as Java prints it.
        String claimsPower = faction.getAmountOfClaims() + " / " + faction.getPower();

        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            line = StrUtils.replacePlaceholder(line, "{faction_name_color_formatted}", name);
            line = StrUtils.replacePlaceholder(line, "{pos_in_top}", position);
            line = StrUtils.replacePlaceholder(line, "{claims_power_message}", claimsPower);
            // A newline only goes between lines, so there is none at the end. An empty list gives
            // an empty text.
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
        // Done once, after filling, so the filled-in values are translated too.
        return StrUtils.translate(text.toString());
    }

}
