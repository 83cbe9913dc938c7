/*
 * Every outgoing text passes through translate, which turns '&' codes into Bukkit colour codes and
 * returns null for null, so the replace helpers pass a null message through and the send helpers
 * then drop it. sendJson wraps the coloured text in one Bungee component with a click command and
 * an optional hover; the private constructor keeps the class static-only.
 */
package utils;

import info.beldaza.beastfactions.factions.entity.IFPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Message helpers: '&' colour codes, {placeholder} replacement, clickable chat lines and titles.
 * A null message is never sent.
 */
public final class StrUtils {

    private StrUtils() {
    }

    public static void sms(CommandSender to, String msg) {
        if (msg == null) {
            return;
        }
        to.sendMessage(translate(msg));
    }

    public static void mms(List<String> msgs, CommandSender to) {
        // Null entries are skipped by sms; a null list throws.
        for (String msg : msgs) {
            sms(to, msg);
        }
    }

    public static String translate(String text) {
        if (text == null) {
            return null;
        }
        // Only '&' followed by a valid code changes: "&cNo" becomes a red "No", while "&z" stays
        // as written.
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /**
     * Literal replace; the placeholder is given with its braces, e.g. "{faction_name}".
     */
    public static String replacePlaceholder(String text, String placeholder, String value) {
        if (text == null) {
            return null;
        }
        // String.valueOf turns a null value into the text "null" instead of throwing.
        return text.replace(placeholder, String.valueOf(value));
    }

    public static List<String> replacePlaceholder(List<String> lines, String placeholder, String value) {
        // Builds a new list and leaves the input unchanged; a null line stays null.
        List<String> replaced = new ArrayList<>();
        for (String line : lines) {
            replaced.add(replacePlaceholder(line, placeholder, value));
        }
        return replaced;
    }

    /**
     * Each key is given without braces and replaces "{key}" in the text.
     */
    public static String craftMessageWithPlaceHolders(String text, Map<String, String> placeholders) {
        if (text == null) {
            return null;
        }
        // Entries are applied in the map's iteration order, so with {"name": "Vikings"}, "Hi
        // {name}" becomes "Hi Vikings"; a value that itself contains a later "{key}" is replaced
        // too.
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            text = replacePlaceholder(text, "{" + entry.getKey() + "}", entry.getValue());
        }
        return text;
    }

    /**
     * Sends a clickable line that runs the command; an empty hover adds no hover text.
     */
    public static void sendJson(String text, String hover, String command, IFPlayer to) {
        // An offline player is skipped before getPlayer is used.
        if (text == null || !to.isOnline()) {
            return;
        }
        // fromLegacyText splits the coloured text into several components; wrapping them in one
        // parent lets the click and hover below cover the whole line.
        TextComponent component = new TextComponent(TextComponent.fromLegacyText(translate(text)));
        if (hover != null && !hover.isEmpty()) {
            component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT,
                    TextComponent.fromLegacyText(translate(hover))));
        }
        component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
        to.getPlayer().spigot().sendMessage(component);
    }

    public static void sendJson(String text, String hover, String command, Collection<? extends IFPlayer> to) {
        for (IFPlayer fPlayer : to) {
            sendJson(text, hover, command, fPlayer);
        }
    }

    public static void sendTitle(String title, int fadeIn, int stay, int fadeOut, Player p) {
        if (title == null) {
            return;
        }
        // Sent with an empty subtitle; the three times are in ticks.
        p.sendTitle(translate(title), "", fadeIn, stay, fadeOut);
    }

    /**
     * e.g. "world: 10, 64, -3", with block coordinates.
     */
    public static String toString(Location location) {
        // getBlockX floors, so x = -2.5 prints as -3.
        return location.getWorld().getName() + ": " + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ();
    }
}
